package app.download2;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.binding.CallbackAdapter;

/**
 * Every posted value raises the pending flag.
 */
public final class SingleEventLiveData extends androidx.lifecycle.h0_2 {
  // Set whenever a new value is posted
  public final AtomicBoolean pending = new AtomicBoolean(false);
  public static final String TAG = SingleEventLiveData.class.getSimpleName();

  @Override
  public final void e(androidx.lifecycle.x_2 lifecycleOwner, androidx.lifecycle.i0_2 observer) {
    sd.a_2.I(lifecycleOwner, "owner");
    sd.a_2.I(observer, "observer");
    if (this.c > 0) {
      // Only a warning: the extra observer is still registered.
      Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
    }
    
    CallbackAdapter callbackAdapter = new CallbackAdapter(21, this, observer);
    super.e(lifecycleOwner, new h1.j_2(9, callbackAdapter));
  }

  @Override
  public final void g(Object obj) {
    // Raised before super.g so the flag is already set when observers are called.
    this.pending.set(true);
    super.g(obj);
  }
}
