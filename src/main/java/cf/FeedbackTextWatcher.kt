package cf

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R

/** The feedback dialog's text watcher: the confirm button is enabled only while there is text. */
class FeedbackTextWatcher(private val dialog: Dialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        dialog.findViewById<TextView>(R.id.confirm)!!.isEnabled = !s.isNullOrBlank()
    }
}
