package app.util

import android.app.Activity
import android.app.SearchManager
import android.content.Intent

/** The downloads list's search helper (R8 merged it under this name): a web search for the text. */
object BillingState {
    @JvmStatic
    fun openSearch(activity: Activity, text: String) {
        activity.startActivity(Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, text))
    }
}
