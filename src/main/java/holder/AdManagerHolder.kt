package holder

import ads.AdState

/** Holds the app's one ad cache, which the full-screen native/banner screen shows from. */
object AdManagerHolder {
    private val adState = AdState()

    @JvmStatic
    fun getAdState(): AdState = adState
}
