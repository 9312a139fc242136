/*
 * Contract for shape drawers: draw fills a bounding rectangle, and drawItem draws around a point
 * with a given size and color.
 */
package app.draw;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface ItemRenderer {

    public void draw(Canvas canvas, RectF rectF);

    public void drawItem(
            Canvas canvas, float f, float f2, com.bumptech.glide.c_2 itemSize, int i, float f3, int i2);
}
