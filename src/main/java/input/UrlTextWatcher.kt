package input

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import downloader.tk.userinterface.home.StartFragment

/** The link field's watcher (kind 4): the clear button shows while the field holds text. */
class UrlTextWatcher(private val fragment: StartFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.binding.confirmButton4.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
