/*
 * LiveData that raises a pending flag on every setValue before observers are notified. Each
 * observer is wrapped in a CallbackAdapter that holds this instance and the real observer, so the
 * real observer is only reached through that wrapper. A second registration only logs a warning
 * and is still wrapped and added.
 */
package app.download2;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.CallbackAdapter;

public final class SingleEventLiveData extends MutableLiveData {
  // Set whenever a new value is posted
  public final AtomicBoolean pending = new AtomicBoolean(false);
  /**
   * Log tag taken from the class's simple name.
   */
  public static final String TAG = SingleEventLiveData.class.getSimpleName();

  @Override
  public final void observe(LifecycleOwner lifecycleOwner, Observer observer) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
    Intrinsics.checkNotNullParameter(observer, "observer");
    // The check runs before this observer is added, so the warning fires from the second
    // registration onward.
    if (hasObservers()) {
      Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
    }
    
    CallbackAdapter callbackAdapter = new CallbackAdapter(21, this, observer);
    // A new method reference is made on each call, and LiveData tracks that reference rather than
    // the caller's observer.
    super.observe(lifecycleOwner, callbackAdapter::invoke);
  }

  @Override
  public final void setValue(Object obj) {
    // Raised before super.setValue so the flag is already set when observers are called.
    this.pending.set(true);
    super.setValue(obj);
  }
}
