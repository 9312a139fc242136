/*
 * Routes a view click to one handler chosen by `kind`, casting `target` and `payload` to the types
 * that handler expects; a mismatched pair throws ClassCastException at click time. The handlers
 * open an ad link, start a selection refresh and close a dialog, forward a list-row click to the
 * adapter's optional callbacks, or apply and record a chosen appearance before closing its dialog.
 * Any other kind does nothing here. Instances are built once per binding and keep no state of
 * their own between clicks.
 */
package app.dispatch

import analytics.Analytics
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.batch.RefreshSelectionState
import app.batch.VideoDownloadViewModel
import app.download3.DownloadListAdapter
import app.download3.DownloadViewHolder
import app.holders.AppContext
import com.lib.def_ad_lib.ad.banner.DefaultBannerAdView
import com.lib.def_ad_lib.model.DefaultAdItem
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.TTApp
import events.EventParams
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import links.BillingState
import options.LanguageOption
import prefs.PrefsUtil

// Shared click dispatcher; [kind] selects which handler runs.
class ClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val bannerView = target as DefaultBannerAdView
                val item = payload as DefaultAdItem
                // A null `ad_url` stops here, and the next line also skips an empty URL, so only a
                // non-empty link is opened.
                val url = item.ad_url ?: return
                if (!url.isEmpty()) BillingState.openLink(bannerView.getContext(), url, bannerView.styleText)
            }

            3 -> {
                val viewModel = target as VideoDownloadViewModel
                val dialog = payload as Dialog
                // The refresh runs in a coroutine started in the view model's scope, and the
                // dialog is dismissed at once without waiting for it to finish.
                PrefsUtil.scopeOf(viewModel).launch { RefreshSelectionState(viewModel).run() }
                dialog.dismiss()
            }

            4 -> {
                val holder = target as DownloadViewHolder
                val adapter = payload as DownloadListAdapter
                // The position is read at click time, not at bind time, so it follows rows that
                // moved after binding.
                val pos = holder.absoluteAdapterPosition
                when (view.id) {
                    // The "more" button gets both the view and the position; the author name and
                    // icon go to `onLongClick`; any other id falls to `onItemClick`. A null
                    // callback makes that click a no-op.
                    R.id.more -> adapter.onItemSelect?.invoke(view, pos)
                    R.id.author, R.id.author_icon -> adapter.onLongClick?.invoke(pos)
                    else -> adapter.onItemClick?.invoke(pos)
                }
            }

            5 -> {
                val selected = target as Ref.ObjectRef<LanguageOption?>
                val themeDialog = payload as Dialog
                // With no option selected, nothing is applied or logged, but the dialog is still
                // dismissed below.
                val option = selected.element
                if (option != null) {
                    val value = option.code
                    // Only the code "black" selects night mode; every other code selects day mode.
                    if (value == "black") {
                        AppContext.context()
                        TTApp.setNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    } else {
                        AppContext.context()
                        TTApp.setNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }
                    // The chosen code is saved under "appearance" in the "tt2_setting"
                    // preferences; `apply()` writes it asynchronously.
                    AppContext.context().getSharedPreferences("tt2_setting", 0)
                        .edit().putString("appearance", value).apply()
                    val firstOpenAt = AppContext.context().getSharedPreferences("tt2_setting", 0)
                        .getLong("first_open_t", 0)
                    // 86400000 ms is 24 hours. A first open at T and a click at T + 3600000 is
                    // within the window, so both events fire. A missing "first_open_t" reads as 0,
                    // so the gap is huge and only the general event below fires.
                    if (System.currentTimeMillis() - firstOpenAt < 86400000L) {
                        val analytics = Analytics.instance()
                        val params = EventParams(6, 0)
                        params.put("key_", value)
                        analytics.a(params.bundle as Bundle, "new_setting_appearance_change")
                    }
                    // This general event is logged on every applied change, whether or not the
                    // first-day event fired.
                    val analytics = Analytics.instance()
                    val params = EventParams(6, 0)
                    params.put("key_", value)
                    analytics.a(params.bundle as Bundle, "setting_appearance_change")
                }
                themeDialog.dismiss()
            }

            // Kinds 0, 2 and 6 (library internals nothing in the app creates) are in
            // ClickListenerInternals.kt.
            else -> {}
        }
    }
}
