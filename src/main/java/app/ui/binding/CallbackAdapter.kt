package app.ui.binding

import android.animation.ValueAnimator
import androidx.lifecycle.Observer
import app.download2.SingleEventLiveData
import app.main.SplashProgressListener
import downloader.tk.SplashActivity
import kotlin.jvm.internal.Lambda

/**
 * One function object that serves many different callbacks; [kind] selects the behaviour,
 * [target] and [arg] carry the captured values.
 */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        20 -> {
            val progress = p1 as Int?
            if (progress != null && progress == 1000) {
                val animator = this.target as ValueAnimator
                animator.cancel()
                val activity = this.arg as SplashActivity
                val animator2 = ValueAnimator.ofInt(
                    activity.binding.progressBar.progress,
                    progress
                )
                animator2.duration = 200
                animator2.addUpdateListener(SplashProgressListener(activity, 1))
                animator2.start()
            }
            Unit
        }
        21 -> {
            val data = p1
            // The flag is cleared atomically, so each pending value reaches the observer at most
            // once; later calls see false and skip it.
            if ((this.target as SingleEventLiveData).pending.compareAndSet(true, false)) {
                (this.arg as Observer<Any?>).onChanged(data)
            }
            Unit
        }
        // The other kinds serve library internals that nothing in the app creates; they are in
        // CallbackAdapterLibraryParts.kt, out of the build.
        else -> Unit
    }
}
