/*
 * Kotlin coroutine state object for updateDayAmount. Resuming records the result, flags label and
 * re-enters the method, while the amount and day fields keep the values saved at suspension.
 */
package app.download2;

import data.DayDataStore;
import downloader.tk.model.DayDataBean;

// Suspension state of DayDataStore.updateDayAmount.
public final class UpdateDayAmountContinuation extends pf.c_2 {
   public double amount;
   public DayDataBean day;
   public Object result;
   public int label;
   public final DayDataStore outer;

   public UpdateDayAmountContinuation(DayDataStore store, nf.d_2 completion) {
      super(completion);
      this.outer = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The zero passed here comes with the resumed call; the amount field holds the value saved
      // when the method suspended.
      return this.outer.updateDayAmount(0.0D, this);
   }
}
