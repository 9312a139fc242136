package adbase

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of def_ad_lib's full-screen ad screens. kind is kept for the screens' own use (all pass 0).
 * onAdViewReady is called once the ad's views are bound.
 */
open class BaseActivity(val kind: Int) : AppCompatActivity() {
    var adViewReady = false

    open fun onAdViewReady() {
        adViewReady = true
    }
}
