/*
 * Frame container for a bound Div element. It keeps all binding state in a DivViewDelegate and
 * wraps its drawing with the delegate's optional border drawer. draw sets the delegate's drawing
 * flag before calling up the chain, so the dispatchDraw that runs inside it skips the border and
 * only draws children. When dispatchDraw runs on its own, it paints the border around the children
 * itself. Binding, subscriptions, clipping and size changes are all forwarded to the delegate,
 * which this view creates and holds for its whole life.
 */
package div.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;

import app.holders.Div;
import app.holders.DivFrame;
import app.holders.DivPath;

import containers.BaseFrameLayout;

import core.Unit;

import expressions.ExpressionResolver;

import kit.BindingContext;

import subscription.Subscription;

public final class DivFrameLayout extends BaseFrameLayout implements ClippingView {
   /**
    * The single home of this view's state: every getter and setter below reads or writes it.
    */
   public final DivViewDelegate delegate = new DivViewDelegate();

   public DivFrameLayout(Context context) {
      super(context, null, 0);
   }

   @Override
   public final boolean isDrawing() {
      return this.delegate.state.drawing;
   }

   @Override
   public final void bindChild(View view) {
      this.delegate.bindChild(view);
   }

   @Override
   public final boolean hasBinding() {
      return this.delegate.hasBinding();
   }

   @Override
   public final void dispatchDraw(Canvas canvas) {
      // The flag is true while draw is running, which keeps the border from being drawn twice in
      // one frame.
      if(!this.isDrawing()) {
         DivBorderDrawer borderDrawer = this.getDivBorderDrawer();
         Unit drawn;
         if(borderDrawer != null) {
            // drawBefore may clip or transform the canvas. Restoring to this save count in finally
            // undoes that even if drawing throws.
            int save = canvas.save();
            try {
               borderDrawer.drawBefore(canvas);
               super.dispatchDraw(canvas);
               borderDrawer.drawAfter(canvas);
            } finally {
               canvas.restoreToCount(save);
            }
            // A non-null value marks that the border path has already drawn the children.
            drawn = Unit.INSTANCE;
         } else {
            drawn = null;
         }

         if(drawn != null) {
            return;
         }
      }

      // Reached when a draw is in progress or when no border drawer is set.
      super.dispatchDraw(canvas);
   }

   @Override
   public final void draw(Canvas canvas) {
      // Set first, so the dispatchDraw nested inside super.draw sees it.
      this.setDrawing(true);
      DivBorderDrawer borderDrawer = this.getDivBorderDrawer();
      Unit drawn;
      if(borderDrawer != null) {
         int save = canvas.save();
         try {
            borderDrawer.drawBefore(canvas);
            super.draw(canvas);
            borderDrawer.drawAfter(canvas);
         } finally {
            canvas.restoreToCount(save);
         }
         drawn = Unit.INSTANCE;
      } else {
         drawn = null;
      }

      // With no border drawer, the view draws normally, without saving the canvas.
      if(drawn == null) {
         super.draw(canvas);
      }

      // Cleared so that a later standalone dispatchDraw draws the border again.
      this.setDrawing(false);
   }

   @Override
   public void setBindingContext(BindingContext bindingContext) {
      this.delegate.bindingContext = bindingContext;
   }

   @Override
   public void setDiv(Div div) {
      // Any Div other than a DivFrame throws ClassCastException.
      this.setDiv((DivFrame)div);
   }

   @Override
   public void setDrawing(boolean drawing) {
      this.delegate.state.drawing = drawing;
   }

   @Override
   public void setNeedClipping(boolean needClipping) {
      this.delegate.setNeedClipping(needClipping);
   }

   @Override
   public final void unbindChild(View view) {
      this.delegate.unbindChild(view);
   }

   @Override
   public final void bind(View view, ExpressionResolver resolver, DivPath path) {
      this.delegate.bind(view, resolver, path);
   }

   @Override
   public BindingContext getBindingContext() {
      return this.delegate.bindingContext;
   }

   @Override
   public DivBorderDrawer getDivBorderDrawer() {
      return this.delegate.state.borderDrawer;
   }

   @Override
   public boolean getNeedClipping() {
      return this.delegate.state.needClipping;
   }

   @Override
   public List<Subscription> getSubscriptions() {
      return this.delegate.subscriptions;
   }

   @Override
   public DivFrame getDiv() {
      return (DivFrame)this.delegate.div;
   }

   @Override
   public final void onBindingAttached() {
      com.mbridge.msdk.dycreator.baseview.a_2.b(this.delegate);
   }

   @Override
   public final void addSubscription(Subscription subscription) {
      com.mbridge.msdk.dycreator.baseview.a_2.a(this.delegate, subscription);
   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // The delegate receives the new width and height after the superclass has handled the
      // change.
      this.delegate.updateSize(w, h);
   }

   @Override
   public final void release() {
      this.delegate.release();
   }

   public void setDiv(DivFrame div) {
      this.delegate.div = div;
   }
}
