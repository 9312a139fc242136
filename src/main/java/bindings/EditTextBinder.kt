/*
 * Ignores its argument and re-evaluates the expression on each call. The result is applied as the
 * highlight colour (kind 0), the hint (kind 1) or the maximum line count (any other kind).
 */
package bindings

import div.view.TextInputView
import expressions.ExpressionResolver
import expressions.ExpressionValue

class EditTextBinder(val view: TextInputView, val expression: ExpressionValue, val resolver: ExpressionResolver, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> view.setHighlightColor((expression.evaluate(resolver) as Number).toInt())
            1 -> view.setInputHint(expression.evaluate(resolver) as String?)
            else -> {
                val maxLines = (expression.evaluate(resolver) as Number).toLong()
                // Clamp to the Int range instead of truncating
                view.setMaxLines(
                    if (maxLines shr 31 != 0L && maxLines shr 31 != -1L) {
                        if (maxLines > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        maxLines.toInt()
                    }
                )
            }
        }
    }
}
