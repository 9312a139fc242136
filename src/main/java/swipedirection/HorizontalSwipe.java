/*
 * Two horizontal swipe directions, each carrying a fixed integer value.
 */
package swipedirection;

public enum HorizontalSwipe {
   TO_RIGHT(1),
   TO_LEFT(2);

   public final int value;

   private HorizontalSwipe(int value) {
      this.value = value;
   }
}
