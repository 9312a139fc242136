package fe

import android.app.Activity
import android.view.View

/** The back button of a screen: closes it. */
class BackClickListener(val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
