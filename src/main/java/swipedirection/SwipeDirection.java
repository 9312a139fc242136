/*
 * Four swipe directions carrying integer values 1 through 4 in declaration order.
 */
package swipedirection;

public enum SwipeDirection {
   LEFT_TO_RIGHT(1),
   RIGHT_TO_LEFT(2),
   TOP_TO_BOTTOM(3),
   BOTTOM_TO_END(4);

   public final int value;

   private SwipeDirection(int value) {
      this.value = value;
   }
}
