/*
 * Takes a numeric value, converts it to pixels and stores it as the start (kind 0) or end (any
 * other kind) of a SliderRange. The conversion uses the display metrics and the unit resolved from
 * the style. The unit is evaluated on every call, so a unit change applies from the next value.
 * Each store is followed by a layout request and a redraw.
 */
package bindings

import android.util.DisplayMetrics
import app.animation.SliderRange
import app.holders.DimensionUnit
import app.holders.SliderStyle
import div.view.DivFrameLayout
import expressions.ExpressionResolver
import units.DimensionConverter

class DimensionBinder(
    val view: DivFrameLayout,
    val target: SliderRange,
    val style: SliderStyle,
    val resolver: ExpressionResolver,
    val metrics: android.util.DisplayMetrics,
    val kind: Int,
) : Function1<Any?, Unit> {
    fun applyValue(rawValue: Long) {
        when (kind) {
            0 -> {
                target.startPx = DimensionConverter.toPx(rawValue, style.unit.evaluate(resolver) as DimensionUnit, metrics)
                view.requestLayout()
                view.invalidate()
            }
            else -> {
                target.endPx = DimensionConverter.toPx(rawValue, style.unit.evaluate(resolver) as DimensionUnit, metrics)
                view.requestLayout()
                view.invalidate()
            }
        }
    }

    override fun invoke(p1: Any?) {
        // Any Number is accepted; `toLong()` drops the fraction, so 12.7 becomes 12.
        applyValue((p1 as Number).toLong())
    }
}
