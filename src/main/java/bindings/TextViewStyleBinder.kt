/*
 * Ignores its argument and re-evaluates one InputStyle property on each call: hint colour (kind
 * 0), select-all-on-focus (kind 1), or text colour (any other kind).
 */
package bindings

import app.holders.InputStyle
import div.view.TextInputView
import expressions.ExpressionResolver

class TextViewStyleBinder(val view: TextInputView, val style: InputStyle, val resolver: ExpressionResolver, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> view.setHintTextColor((style.hintColor.evaluate(resolver) as Number).toInt())
            1 -> view.setSelectAllOnFocus(style.selectAllOnFocus.evaluate(resolver) as Boolean)
            else -> view.setTextColor((style.textColor.evaluate(resolver) as Number).toInt())
        }
    }
}
