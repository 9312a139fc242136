/*
 * Pairs an Android Context with a StyleProvider, next to a class-wide WeakHashMap whose entries
 * drop once their keys are no longer strongly reachable.
 */
package div.cache;

import android.content.Context;

import java.util.WeakHashMap;

import styles.StyleProvider;

public final class ContextHolder {
   public static final WeakHashMap cache = new WeakHashMap<>();
   public final Context context;
   public final StyleProvider styleProvider;

   public ContextHolder(Context context, StyleProvider styleProvider) {
      this.context = context;
      this.styleProvider = styleProvider;
   }
}
