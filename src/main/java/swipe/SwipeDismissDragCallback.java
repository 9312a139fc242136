/*
 * Drives a horizontal swipe-to-dismiss drag for a SwipeDismissBehavior. Capturing a view records
 * its pointer and starting left edge. That origin then bounds how far the view may move, sets its
 * fading alpha and decides where it settles on release. On release the view slides one full width
 * off to a side or back to the origin, and the outcome is handed to a b1_2 runnable.
 */
package swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.b1_2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import e6.BillingState;

public final class SwipeDismissDragCallback extends BillingState {
   public int originalLeft;
   public final SwipeDismissBehavior behavior;
   /**
    * -1 means no pointer holds the view, and tryCaptureView then accepts any pointer.
    */
   public int activePointerId = -1;

   public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
      this.behavior = behavior;
   }

   @Override
   public final int clampViewPositionHorizontal(View child, int left) {
      boolean isRtl = ViewCompat.getLayoutDirection(child) == 1;
      int swipeDirection = this.behavior.swipeDirection;
      int min;
      int max;
      // Direction 0 allows one width of travel toward the right in left-to-right layouts and
      // toward the left in right-to-left ones, 1 the reverse, and other values both ways; e.g.
      // origin 0, width 300, LTR, direction 0 clamps -50 to 0 and 400 to 300.
      if(swipeDirection == 0) {
         if(isRtl) {
            min = this.originalLeft - child.getWidth();
            max = this.originalLeft;
         } else {
            min = this.originalLeft;
            max = this.originalLeft + child.getWidth();
         }
      } else if(swipeDirection != 1) {
         min = this.originalLeft - child.getWidth();
         max = this.originalLeft + child.getWidth();
      } else if(!isRtl) {
         min = this.originalLeft - child.getWidth();
         max = this.originalLeft;
      } else {
         min = this.originalLeft;
         max = this.originalLeft + child.getWidth();
      }

      return Math.min(Math.max(min, left), max);
   }

   @Override
   public final int clampViewPositionVertical(View child, int top) {
      return child.getTop();
   }

   @Override
   public final int getViewHorizontalDragRange(View child) {
      return child.getWidth();
   }

   @Override
   public final void onViewCaptured(int pointerId, View child) {
      this.activePointerId = pointerId;
      this.originalLeft = child.getLeft();
      ViewParent parent = child.getParent();
      if(parent != null) {
         SwipeDismissBehavior behavior = this.behavior;
         behavior.requestingDisallowInterceptTouchEvent = true;
         parent.requestDisallowInterceptTouchEvent(true);
         behavior.requestingDisallowInterceptTouchEvent = false;
      }
   }

   @Override
   public final void onViewDragStateChanged(int state) {
   }

   @Override
   public final void onViewPositionChanged(View child, int left, int dx) {
      float width = (float)child.getWidth();
      SwipeDismissBehavior behavior = this.behavior;
      float alphaStart = width * behavior.alphaStartSwipeDistance;
      float alphaEnd = (float)child.getWidth() * behavior.alphaEndSwipeDistance;
      // Alpha is 1 up to alphaStart pixels from the origin and 0 from alphaEnd on, linear between;
      // e.g. width 200, fractions 0.1 and 0.6 give 20 and 120, and distance 70 gives 1 - 50/100 =
      // 0.5.
      float distance = (float)Math.abs(left - this.originalLeft);
      if(distance <= alphaStart) {
         child.setAlpha(1.0F);
      } else if(distance >= alphaEnd) {
         child.setAlpha(0.0F);
      } else {
         child.setAlpha(Math.min(Math.max(0.0F, 1.0F - (distance - alphaStart) / (alphaEnd - alphaStart)), 1.0F));
      }

   }

   @Override
   public final void onViewReleased(View child, float xVelocity, float yVelocity) {
      this.activePointerId = -1;
      int childWidth = child.getWidth();
      SwipeDismissBehavior behavior = this.behavior;
      boolean dismiss = true;
      boolean shouldDismiss;
      // With zero velocity the drag distance is compared to width times dragDismissThreshold; e.g.
      // width 300 and threshold 0.5 need 150 pixels either way.
      if(xVelocity != 0.0F) {
         // A fling dismisses only in the allowed swipe direction
         boolean isRtl = ViewCompat.getLayoutDirection(child) == 1;
         int swipeDirection = behavior.swipeDirection;
         // Direction 2 dismisses any fling, 0 and 1 only a fling of their allowed sign, flipped
         // for right-to-left, and other values none.
         if(swipeDirection == 2) {
            shouldDismiss = true;
         } else if(swipeDirection == 0) {
            if(isRtl) {
               shouldDismiss = xVelocity < 0.0F;
            } else {
               shouldDismiss = xVelocity > 0.0F;
            }
         } else if(swipeDirection == 1) {
            if(isRtl) {
               shouldDismiss = xVelocity > 0.0F;
            } else {
               shouldDismiss = xVelocity < 0.0F;
            }
         } else {
            shouldDismiss = false;
         }
      } else {
         int distance = child.getLeft() - this.originalLeft;
         int threshold = Math.round((float)child.getWidth() * behavior.dragDismissThreshold);
         shouldDismiss = Math.abs(distance) >= threshold;
      }

      int targetLeft;
      if(shouldDismiss) {
         // The view leaves to the left after a leftward fling or when it lies left of the origin,
         // otherwise to the right.
         if(!(xVelocity < 0.0F) && child.getLeft() >= this.originalLeft) {
            targetLeft = this.originalLeft + childWidth;
         } else {
            targetLeft = this.originalLeft - childWidth;
         }
      } else {
         targetLeft = this.originalLeft;
         dismiss = false;
      }

      // While settling is still under way, the runnable is posted for the next animation frame; if
      // the view is already at its target, it runs at once, but only for a dismissal.
      if(behavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
         ViewCompat.postOnAnimation(child, new b1_2(behavior, child, dismiss));
      } else if(dismiss) {
         new b1_2(behavior, child, true).run();
      }

   }

   @Override
   public final boolean tryCaptureView(int pointerId, View child) {
      int activePointerId = this.activePointerId;
      // Capture fails when another pointer holds the view or when the behavior refuses the child.
      return (activePointerId == -1 || activePointerId == pointerId) && this.behavior.canSwipeDismissView(child);
   }
}
