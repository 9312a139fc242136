package billing

import prefs.PrefsUtil

/**
 * The VIP-state cache every gate reads: -1 unknown (read the purchase flags again), 0 not VIP, 1 VIP.
 * vipState and premiumState are the same cache under the names some callers use.
 */
object BillingState {
    @JvmField
    var state: Int = -1

    var vipState: Int
        get() = state
        set(value) {
            state = value
        }

    var premiumState: Int
        get() = state
        set(value) {
            state = value
        }

    @JvmStatic
    fun isPurchased(key: String): Boolean = PrefsUtil.isPurchased(key)

    @JvmStatic
    fun isSubscribed(): Boolean = PrefsUtil.isSubscribed()

    @JvmStatic
    fun hasVipGrant(): Boolean = PrefsUtil.isPremium()

    /** The cached state, filled from the purchase flags while unknown. */
    @JvmStatic
    fun isVip(): Boolean {
        if (state == -1) {
            state = if (PrefsUtil.isVip()) 1 else 0
        }
        return state == 1
    }

    @JvmStatic
    fun isPremiumUser(): Boolean = isVip()

    /** The author's handle in a video address (https://www.tiktok.com/@HANDLE/video/ID), else "". */
    @JvmStatic
    fun extractTitle(url: String): String = Regex("/@([^/?#]+)").find(url)?.groupValues?.get(1) ?: ""
}
