package links

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link that a house ad or a page names, in the app that handles it (the store or a browser). */
object BillingState {
    @JvmStatic
    fun openLink(context: Context, url: String, styleText: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
