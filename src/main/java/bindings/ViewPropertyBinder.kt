/*
 * Converts the numeric argument to Float and applies it as the aspect ratio (kind 0, which needs
 * an AspectRatioView) or as the alpha.
 */
package bindings

import android.view.View
import layouts.AspectRatioView

class ViewPropertyBinder(
    val view: View,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val value = (p1 as Number).toDouble().toFloat()
        when (kind) {
            0 -> (view as AspectRatioView).setAspectRatio(value)
            else -> view.alpha = value
        }
    }
}
