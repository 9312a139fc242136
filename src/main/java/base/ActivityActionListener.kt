package base

import android.app.Activity
import android.view.View

/**
 * The exit page's buttons; [kind] 0 leaves the app (every screen of the task closes), any other
 * kind only closes the exit page and returns to the app.
 */
class ActivityActionListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            activity.finishAffinity()
        } else {
            activity.finish()
        }
    }
}
