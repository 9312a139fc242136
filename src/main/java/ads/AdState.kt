package ads

import android.util.Log
import com.anythink.banner.api.ATBannerView
import com.anythink.nativead.api.ATNative

/**
 * The ads loaded ahead for NativeBannerForInterActivity: a native ad ("ad_type" native) and a
 * banner ("ad_type" banner). Each stays cached until that screen shows it or finds it no longer ready.
 */
class AdState {
    var cachedNative: ATNative? = null
    var cachedBanner: ATBannerView? = null

    class Logger(private val tag: String) {
        fun debug(message: String) {
            Log.d(tag, message)
        }
    }

    companion object {
        @JvmField
        val logger = Logger("AdState")
    }
}
