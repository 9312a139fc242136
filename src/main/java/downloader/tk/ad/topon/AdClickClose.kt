package downloader.tk.ad.topon

import android.app.Activity

/** The close button of a full-screen ad screen, whose back key does nothing: the screen closes. */
object AdClickClose {
    fun grantClosePermission(activity: Activity) {
        activity.finish()
    }
}
