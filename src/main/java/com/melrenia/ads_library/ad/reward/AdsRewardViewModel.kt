/*
 * View model bound to the reward layout; it adds nothing to BaseViewModel.
 */
package com.melrenia.ads_library.ad.reward

import com.melrenia.ads_library.ad.BaseViewModel

class AdsRewardViewModel : BaseViewModel() {
}
