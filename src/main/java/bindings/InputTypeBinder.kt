/*
 * Sets either a text input's enabled state (kind 0) or its keyboard type (kind 1) when a bound
 * value changes. The constructor's argument order alone picks the kind: (host, view) gives 1, and
 * (view, host) gives 0.
 */
package bindings

import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.a0_2
import app.holders.KeyboardType
import binders.InputBinder
import compat.ContextHelper
import div.view.TextInputView

class InputTypeBinder : Function1<Any?, Unit> {
    val kind: Int
    val host: InputBinder
    val view: TextInputView

    constructor(host: InputBinder, view: TextInputView) {
        kind = 1
        this.host = host
        this.view = view
    }

    constructor(view: TextInputView, host: InputBinder) {
        kind = 0
        this.view = view
        this.host = host
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val enabled = p1 as Boolean
                // A focused field has its soft keyboard hidden before being disabled, so the
                // keyboard does not stay open over a field that can no longer take input.
                if (!enabled && view.isFocused) {
                    ContextHelper.getSystemService(view.context, InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
                }
                view.setEnabled(enabled)
            }
            else -> {
                val type = p1 as KeyboardType
                // The mapping follows the enum ordinal, so reordering KeyboardType constants
                // changes which input type each one gets. An ordinal past 6 throws.
                val inputType = when (type.ordinal) {
                    0 -> 1  // plain text
                    1 -> 131073  // multi-line text
                    2 -> 3  // phone
                    3 -> 12290  // number signed + decimal
                    4 -> 33  // email address
                    5 -> 17  // uri
                    6 -> 129  // password
                    else -> throw a0_2()
                }
                view.setInputType(inputType)
                // Only multi-line text wraps lines; every other keyboard type keeps a single line
                // that scrolls horizontally.
                view.setHorizontallyScrolling(type != KeyboardType.MULTI_LINE_TEXT)
            }
        }
    }
}
