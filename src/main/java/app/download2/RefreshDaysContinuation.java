/*
 * Kotlin coroutine state object for refreshDays. Resuming records the result, flags label and
 * re-enters refreshDays on source. The mutable outer field is separate saved state, kept across
 * suspensions.
 */
package app.download2;

import data.DayDataStore;

// Suspension state of DayDataStore.refreshDays.
public final class RefreshDaysContinuation extends pf.c_2 {
   public DayDataStore outer;
   public Object result;
   public int label;
   public final DayDataStore source;

   public RefreshDaysContinuation(DayDataStore store, nf.d_2 completion) {
      super(completion);
      this.source = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.source.refreshDays(this);
   }
}
