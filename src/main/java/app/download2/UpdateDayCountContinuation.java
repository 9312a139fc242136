/*
 * Kotlin coroutine state object for updateDayCount. Resuming records the result, flags label and
 * re-enters the method, while the index and day fields keep the values saved at suspension.
 */
package app.download2;

import data.DayDataStore;
import downloader.tk.model.DayDataBean;

// Suspension state of DayDataStore.updateDayCount.
public final class UpdateDayCountContinuation extends pf.c_2 {
   public int index;
   public DayDataBean day;
   public Object result;
   public int label;
   public final DayDataStore outer;

   public UpdateDayCountContinuation(DayDataStore store, nf.d_2 completion) {
      super(completion);
      this.outer = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The zero passed here comes with the resumed call; the index field holds the value saved
      // when the method suspended.
      return this.outer.updateDayCount(0, this);
   }
}
