/*
 * Replaces the ${AUCTION_...} macros in a URL with values from the first impression, the first
 * seat bid and its first bid.
 */
package com.melrenia.rtb.util

import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.model.RTBResponseBean

object MacroReplaceUtil {

    fun replaceMacro(
        str: String,
        request: RTBReqEntity,
        response: RTBResponseBean
    ): String {
        var finalUrl = str

        // A null or zero floor becomes 0.01, so the ratio below never divides by zero.
        val bidFloor = request.imp?.get(0)?.bidfloor.takeIf {
            it != null && it != 0.0
        } ?: 0.01

        val price = response.seatbid?.get(0)?.bid?.get(0)?.price.takeIf {
            it != null && it != 0.0
        } ?: 0.01

        val requestID = request.id

        val bidId = response.bidid

        val impId = request.imp?.get(0)?.id

        val seatId = response.seatbid?.get(0)?.seat

        val adId = response.seatbid?.get(0)?.bid?.get(0)?.adid

        val currency = response.cur

        // Price over floor, e.g. price 1.5 and floor 0.5 give 3.0.
        val mbr = price / bidFloor

        // The escaped dollar matches the literal text ${AUCTION_ID}; a macro whose value is null
        // stays in the URL unchanged.
        if (requestID != null) {
            finalUrl = finalUrl.replace("\${AUCTION_ID}", requestID)
        }

        if (bidId != null) {
            finalUrl = finalUrl.replace("\${AUCTION_BID_ID}", bidId)
        }

        if (impId != null) {
            finalUrl = finalUrl.replace("\${AUCTION_IMP_ID}", impId)
        }

        if (seatId != null) {
            finalUrl = finalUrl.replace("\${AUCTION_SEAT_ID}", seatId)
        }

        if (adId != null) {
            finalUrl = finalUrl.replace("\${AUCTION_AD_ID}", adId)
        }

        // Price and ratio are always substituted, using Double.toString, e.g. "0.01".
        finalUrl = finalUrl.replace("\${AUCTION_PRICE}", price.toString())

        if (currency != null) {
            finalUrl = finalUrl.replace("\${AUCTION_CURRENCY}", currency)
        }

        finalUrl = finalUrl.replace("\${AUCTION_MBR}", mbr.toString())

        // The loss macro is always removed.
        finalUrl = finalUrl.replace("\${AUCTION_LOSS}", "")

        return finalUrl
    }

}
