/*
 * Ignores its argument. For kind 0, it re-evaluates the style's font size, size unit and letter
 * spacing, then passes the clamped size and unit to `d_2.q`. Other kinds hand the whole style to
 * the host's `applyStyle`.
 */
package bindings

import app.holders.DimensionUnit
import app.holders.InputStyle
import binders.InputBinder
import com.bumptech.glide.d_2
import div.view.TextInputView
import expressions.ExpressionResolver

class LetterSpacingBinder(
    val host: InputBinder,
    val view: TextInputView,
    val style: InputStyle,
    val resolver: ExpressionResolver,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val sizeValue = (style.fontSize.evaluate(resolver) as Number).toLong()
                // Clamp to the Int range instead of truncating
                val size = if (sizeValue shr 31 != 0L && sizeValue shr 31 != -1L) {
                    if (sizeValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    sizeValue.toInt()
                }
                val sizeUnit = style.fontSizeUnit.evaluate(resolver) as DimensionUnit
                d_2.q(view, size, sizeUnit)
                val letterSpacing = (style.letterSpacing.evaluate(resolver) as Number).toDouble().toFloat()
                // Android letter spacing is in ems, so the absolute spacing is divided by the font
                // size: a spacing of 2 with a size of 16 gives 0.125.
                view.letterSpacing = letterSpacing / size
            }
            else -> host.applyStyle(view, style, resolver)
        }
    }
}
