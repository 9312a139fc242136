/*
 * Sets the adType field it inherits from BaseViewModel to 5 when it is constructed.
 */
package com.melrenia.ads_library.ad.open

import com.melrenia.ads_library.ad.BaseViewModel

class AdsOpenViewModel : BaseViewModel(){

    init {
        adType = 5
    }
}
