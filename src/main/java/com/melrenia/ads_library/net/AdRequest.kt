package com.melrenia.ads_library.net

import android.content.Context
import com.melrenia.ads_library.AdsManager
import com.melrenia.ads_library.entity.AdsReqEntity
import com.melrenia.ads_library.model.AdsResultBean
import com.melrenia.ads_library.util.SpUtil

/** Asks the ads endpoint (from the config) for up to [limit] ads. Null on any failure. */
class AdRequest {
    fun getAds(context: Context, limit: Int): AdsResultBean? {
        val url = AdsManager.instance.adsUrl ?: SpUtil.getAdsUrl(context) ?: return null
        val entity = AdsReqEntity(AdsManager.instance.country, AdsManager.instance.ifa, limit)
        return AdsHttp.post(url, entity, AdsResultBean::class.java)
    }
}
