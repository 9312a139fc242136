/*
 * Fills circles using a single Paint and RectF that are reused on every call. draw fills the
 * circle inscribed in a rectangle's width, in the color taken from params. drawItem fills a circle
 * with the SizeSpec radius, centred on a given point, in a given color.
 */
package app.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import indicator.IndicatorParams;
import indicator.SizeSpec;
import intrinsics.Checks;

public final class CircleDrawer implements ItemRenderer {
    public final IndicatorParams params;
    public final Paint paint;
    public final RectF rect;

    public CircleDrawer(IndicatorParams params) {
        Checks.checkNotNullParameter(params, "params");
        this.params = params;
        this.paint = new Paint();
        this.rect = new RectF();
    }

    @Override
    public final void draw(Canvas canvas, RectF rectF) {
        Checks.checkNotNullParameter(canvas, "canvas");
        Paint paint = this.paint;
        paint.setColor(this.params.colors.getColor());
        // The radius is half the width, and the height is not used, so a 20 by 10 rect gives
        // radius 10.
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2, paint);
    }

    @Override
    public final void drawItem(Canvas canvas, float f, float f2, com.bumptech.glide.c_2 itemSize, int i, float f3, int i2) {
        Checks.checkNotNullParameter(canvas, "canvas");
        Checks.checkNotNullParameter(itemSize, "itemSize");
        // itemSize must be a SizeSpec, or this cast throws ClassCastException.
        SizeSpec sizeSpec = (SizeSpec) itemSize;
        Paint paint = this.paint;
        paint.setColor(i);
        RectF rectF = this.rect;
        float f4 = sizeSpec.radius;
        // The rect is rebuilt around the centre point: centre (10, 20) with radius 4 gives 6, 16,
        // 14, 24, so centerX and centerY return the point that was passed in.
        rectF.left = f - f4;
        rectF.top = f2 - f4;
        rectF.right = f + f4;
        rectF.bottom = f2 + f4;
        canvas.drawCircle(rectF.centerX(), rectF.centerY(), sizeSpec.radius, paint);
    }
}
