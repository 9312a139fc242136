/*
 * Interstitial view model whose behaviour all comes from BaseViewModel.
 */
package com.melrenia.ads_library.ad.instl

import com.melrenia.ads_library.ad.BaseViewModel

class AdsInstlViewModel : BaseViewModel() {
}
