package utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a house ad's link. */
object LaunchUtils {
    /**
     * The link opens in whatever app handles it (the Play Store for a store link, else a browser);
     * with none, the click does nothing. [style] is the ad view's style attribute; what it changed
     * is not in the tree.
     */
    @JvmStatic
    fun open(context: Context, url: String, style: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
        }
    }
}
