package base

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Base of the full-screen ad screens: a [BaseActivity] of [kind] whose ad fills the whole screen. */
open class BaseAdActivity(kind: Int) : BaseActivity(kind) {
    /** Called once the ad is in place: the system bars are hidden. */
    fun afterContentReady() {
        WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
    }
}
