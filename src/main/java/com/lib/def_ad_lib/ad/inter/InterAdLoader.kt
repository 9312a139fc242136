package com.lib.def_ad_lib.ad.inter

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * Finishes loading the interstitial once its screen is created: the item is bound (its video
 * through the binding), so the close area is shown.
 */
class InterAdLoader(private val activity: DefaultInterActivity) {
    suspend fun loadAd(scope: CoroutineScope) {
        activity.binding.closeArea.visibility = View.VISIBLE
    }
}
