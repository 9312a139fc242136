/*
 * Draws rounded-rectangle indicator shapes on a Canvas. draw fills the given bounds with the
 * shape's color and corner radius from IndicatorParams. drawItem draws a single item centred at
 * (cx, cy) and sized by a RadiusSpec. In both, an outline is drawn only when both the stroke color
 * and width are non-zero. The two Paint objects and the RectF are reused across calls, so calls
 * must not overlap.
 */
package app.draw

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.bumptech.glide.c_2
import indicator.IndicatorParams
import indicator.RadiusSpec
import indicator.RoundedRect
import kotlin.math.ceil

internal class RoundedRectIndicatorDrawer(
    private val params: IndicatorParams
) : ItemRenderer {
    private val fillPaint = Paint()
    private val strokePaint = Paint().apply { style = Paint.Style.STROKE }
    private val rect = RectF()

    override fun draw(canvas: Canvas, bounds: RectF) {
        // Throws ClassCastException if the configured shape is not a RoundedRect.
        val shape = params.shape as RoundedRect
        fillPaint.color = params.shape.A0()
        val radiusSpec = shape.radiusSpec
        val radius = radiusSpec.cornerRadius
        canvas.drawRoundRect(bounds, radius, radius, fillPaint)

        val strokeColor = shape.strokeColor
        val strokeWidth = shape.strokeWidth
        if (strokeColor != 0 && strokeWidth != 0f) {
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth
            val radius = radiusSpec.cornerRadius
            canvas.drawRoundRect(bounds, radius, radius, strokePaint)
        }
    }

    override fun drawItem(
        canvas: Canvas, cx: Float, cy: Float, itemSize: c_2,
        fillColor: Int, strokeWidth: Float, strokeColor: Int
    ) {
        // Throws if itemSize is not a RadiusSpec.
        val rs = itemSize as RadiusSpec
        fillPaint.color = fillColor
        val left = cx - rs.width / 2
        val top = cy - rs.height / 2
        val right = cx + rs.width / 2
        val bottom = cy + rs.height / 2
        // With cx 10 and width 5, the edges 7.5 and 12.5 round up to 8 and 13, which keeps the
        // width at 5.
        rect.set(ceil(left), ceil(top), ceil(right), ceil(bottom))
        if (strokeWidth > 0f) {
            // Keep the stroke inside the item bounds
            rect.left += strokeWidth / 2
            rect.top += strokeWidth / 2
            rect.right -= strokeWidth / 2
            rect.bottom -= strokeWidth / 2
        }
        val r = rs.cornerRadius
        canvas.drawRoundRect(rect, r, r, fillPaint)
        if (strokeColor != 0 && strokeWidth != 0f) {
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth
            canvas.drawRoundRect(rect, r, r, strokePaint)
        }
    }
}
