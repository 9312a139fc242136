/*
 * An animator listener that copies each animated value into the splash progress bar; both kind
 * branches behave the same.
 */
package app.main

import android.animation.ValueAnimator
import downloader.tk.SplashActivity

class SplashProgressListener(
    private val activity: SplashActivity,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // The cast requires an integer animator such as ValueAnimator.ofInt; a float value
                // would throw ClassCastException.
                activity.binding.progressBar.progress = animation.animatedValue as Int
            }
            else -> {
                activity.binding.progressBar.progress = animation.animatedValue as Int
            }
        }
    }
}
