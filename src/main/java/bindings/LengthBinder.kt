/*
 * Stores a numeric value, truncated to Long and left unconverted, as the start (kind 0) or end
 * (any other kind) of a SliderRange, then requests layout and a redraw.
 */
package bindings

import app.animation.SliderRange
import div.view.DivFrameLayout

class LengthBinder(val view: DivFrameLayout, val target: SliderRange, val kind: Int) : Function1<Any?, Unit> {
    fun applyValue(value: Long) {
        when (kind) {
            0 -> {
                target.start = value
                view.requestLayout()
                view.invalidate()
            }
            else -> {
                target.end = value
                view.requestLayout()
                view.invalidate()
            }
        }
    }

    override fun invoke(p1: Any?) {
        applyValue((p1 as Number).toLong())
    }
}
