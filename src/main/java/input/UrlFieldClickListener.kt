package input

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A tap on the link field focuses it and shows the keyboard. */
class UrlFieldClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        v.requestFocus()
        (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(v, 0)
    }
}
