/*
 * Draws one line of text centred in the drawable's bounds, using the paint, text and offsets held
 * in a TextState built from the same TextStyle. Nothing is drawn while the state's text is null.
 * Alpha and colour filter calls have no effect.
 */
package textdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.animation.TextStyle;

import sd.Checks;

public final class TextDrawable extends Drawable {
   public final RectF bounds;
   public final TextStyle style;
   public final TextState state;

   public TextDrawable(TextStyle style) {
      this.style = style;
      this.state = new TextState(style);
      this.bounds = new RectF();
   }

   public void draw(Canvas canvas) {
      Checks.checkNotNullParameter(canvas, "canvas");
      RectF bounds = this.bounds;
      // The RectF field is reused as a float copy of the current bounds on each draw.
      bounds.set(this.getBounds());
      float centerX = bounds.centerX();
      float centerY = bounds.centerY();
      TextState state = this.state;
      String text = state.text;
      if(text != null) {
         // The x position is the centre minus textOffsetX and the y position is the centre plus
         // textOffsetY, both then shifted by the style's offsets.
         float x = centerX - state.textOffsetX;
         TextStyle textStyle = state.style;
         canvas.drawText(text, x + textStyle.xOffset, centerY + state.textOffsetY + textStyle.yOffset, state.paint);
      }
   }

   /**
    * e.g. textSize 14.5 and yOffset 3 give (int) 17.5 = 17.
    */
   public int getIntrinsicHeight() {
      float textSize = this.style.textSize;
      float yOffset = (float)Math.abs(this.style.yOffset);
      return (int)(textSize + yOffset);
   }

   /**
    * Width comes from the bounds stored by the last draw, so it is 0 before the first draw; e.g.
    * 100 wide with xOffset -8 gives 108.
    */
   public int getIntrinsicWidth() {
      float width = this.bounds.width();
      float xOffset = (float)Math.abs(this.style.xOffset);
      return (int)(width + xOffset);
   }

   public int getOpacity() {
      // PixelFormat.TRANSLUCENT reports the drawable as translucent.
      return PixelFormat.TRANSLUCENT;
   }

   public void setAlpha(int alpha) {
   }

   public void setColorFilter(ColorFilter colorFilter) {
   }
}
