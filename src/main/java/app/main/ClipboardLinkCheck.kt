/*
 * Waits 300 ms, reads the first clipboard item as text, and selects the start item on the
 * activity's navigation view when that text contains either domain.
 */
package app.main

import android.content.ClipboardManager
import android.content.Context
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import kotlinx.coroutines.delay

// Switches to the start tab when the clipboard holds a TikTok link.
suspend fun clipboardLinkCheck(activity: downloader.tk.MainActivity) {
    delay(300L)
    val clip = (activity.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.primaryClip
    // A null clip, zero items or a first item without text all give null, so nothing is selected.
    val closure = clip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()
    if (closure != null && (closure.contains("tiktok.com") || closure.contains("tiktokv.com"))) {
        activity.navView.setSelectedItemId(R.id.navigation_start)
    }
}
