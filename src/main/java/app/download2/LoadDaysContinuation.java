/*
 * Kotlin coroutine state object for loadDays. Resuming records the result, flags label with its
 * sign bit and re-enters loadDays, and index holds the position saved across suspensions.
 */
package app.download2;

import data.DayDataStore;

// Suspension state of DayDataStore.loadDays.
public final class LoadDaysContinuation extends pf.c_2 {
   public Object result;
   public int label;
   public int index;
   public final DayDataStore outer;

   public LoadDaysContinuation(DayDataStore store, nf.d_2 completion) {
      super(completion);
      this.outer = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.loadDays(this);
   }
}
