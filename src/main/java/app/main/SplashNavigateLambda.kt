/*
 * A function object that calls navigateToMain on the splash activity; both kind branches do the
 * same, so kind has no effect.
 */
package app.main

import downloader.tk.SplashActivity

class SplashNavigateLambda(
    private val activity: SplashActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            0 -> activity.navigateToMain()
            else -> activity.navigateToMain()
        }
        return Unit
    }
}
