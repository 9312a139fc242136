package app.ads

import android.content.Context
import android.widget.LinearLayout

/** A row of a native ad's images, each padded by paddingPx (2 dp). */
class PaddingRowLayout(context: Context) : LinearLayout(context) {
    val paddingPx: Int = (2 * context.resources.displayMetrics.density + 0.5f).toInt()

    init {
        orientation = HORIZONTAL
    }
}
