/*
 * Checks the clipboard shortly after the start screen runs and routes a copied link. After a 300
 * ms wait it reads the text, and stops if there is none or if the input field already holds it.
 * Links with the first host strings fill the input field, then either select tab 1 when
 * validateUrlPattern matches, or select tab 0 and start checkPermissionAndDownload. Links with the
 * last host string fill the field and offer a confirmation dialog.
 */
package app.download

import app.batch.EmptyDialogListener
import app.main.DismissListener
import app.util.markClipboardHandled
import app.util.readClipboardText
import androidx.appcompat.app.AlertDialog
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.userinterface.home.StartFragment

suspend fun clipboardLinkCheck(fragment: StartFragment) {

    // 1. wait 300 ms
    kotlinx.coroutines.delay(300L)

    // 2. read clipboard
    val text = fragment.requireContext().readClipboardText() ?: return

    // 3. ignore if the input field already holds the text
    if (text == fragment.binding.inputField.text.toString()) return

    // 4. TikTok link
    if (text.contains("tiktok.com") || text.contains("tiktokv.com")) {
        fragment.binding.inputField.setText(text)

        if (VideoDownloadViewModel.validateUrlPattern(text)) {
            // share-link: select tab 1
            fragment.binding.tabs.selectTab(fragment.binding.tabs.getTabAt(1), true)
        } else {
            // normal link: select tab 0 → permission → download
            fragment.binding.tabs.selectTab(fragment.binding.tabs.getTabAt(0), true)
            fragment.checkPermissionAndDownload(text)
        }

        // Only this branch marks the clipboard handled; the dialog branch returns without doing
        // so.
        fragment.requireContext().markClipboardHandled()
        return
    }

    // 5. Twitter link
    if (text.contains("twitter.com")) {
        fragment.binding.inputField.setText(text)

        // guard: no dialog once the activity is destroyed
        val act = fragment.activity
        if (act == null || !act.isDestroyed) {
            val dlg = AlertDialog.Builder(fragment.requireContext())
            dlg.setMessage(R.string.ask_download_twitter)

            dlg.setNegativeButton(R.string.cancel, EmptyDialogListener(1))
                .setPositiveButton(R.string.ok, StartFragmentClickListener(fragment, 2))
                .setOnDismissListener(DismissListener(1))
                .show()
        }
        return
    }
}
