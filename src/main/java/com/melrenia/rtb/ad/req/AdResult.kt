/*
 * Carries one ad request's outcome: a success flag, the request entity, the parsed response and a
 * priority that defaults to zero.
 */
package com.melrenia.rtb.ad.req

import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.model.RTBResponseBean

data class AdResult(var success: Boolean,
                    var adRequestEntity: RTBReqEntity?,
                    var adResultBean: RTBResponseBean?,
                    var priority: Int = 0)
