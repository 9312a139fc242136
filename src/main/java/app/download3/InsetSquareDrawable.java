/*
 * Drawable inset by the same amount on its left and right only; its reported width is height plus
 * both insets, e.g. 48 + 8 + 8 = 64.
 */
package app.download3;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public class InsetSquareDrawable extends InsetDrawable {
    public final int padding;

    public InsetSquareDrawable(Drawable drawable, int insetPixels) {
        super(drawable, insetPixels, 0, insetPixels, 0);
        this.padding = insetPixels;
    }

    @Override
    public int getIntrinsicWidth() {
        return getIntrinsicHeight() + (padding) + (padding);
    }
}
