/*
 * Fills the auction macros in a tracking URL from the bid request and response, then sends the
 * result with AdTrackRequest.
 */
package com.melrenia.rtb.track

import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.model.RTBResponseBean
import com.melrenia.rtb.net.AdTrackRequest
import com.melrenia.rtb.util.MacroReplaceUtil

class TrackMarcoUrl {

    fun track(url: String, request: RTBReqEntity, response: RTBResponseBean) {
        val realUrl = MacroReplaceUtil.replaceMacro(url, request, response)

        AdTrackRequest().track(realUrl)
    }

}
