/*
 * Holds the text, its offsets, an empty Rect and an anti-aliased fill Paint set from a TextStyle's
 * size, colour and typeface; the text starts null.
 */
package textdrawable;

import android.graphics.Paint;
import android.graphics.Rect;

import app.animation.TextStyle;

public final class TextState {
   public final Rect bounds;
   public final Paint paint;
   public final TextStyle style;
   public String text;
   public float textOffsetX;
   public float textOffsetY;

   public TextState(TextStyle style) {
      this.style = style;
      this.bounds = new Rect();
      Paint paint = new Paint(1);
      TextStyle textStyle = this.style;
      paint.setTextSize(textStyle.textSize);
      paint.setColor(textStyle.textColor);
      paint.setTypeface(textStyle.typeface);
      paint.setStyle(Paint.Style.FILL);
      this.paint = paint;
   }
}
