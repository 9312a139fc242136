/*
 * Builds an OpenRTB bid request for one ad unit from the ad manager's cached app, device and
 * network data plus the Android context. generate puts the given object into an impression slot
 * chosen by type, then adds app, device and user objects and gives the request its own id.
 */
package com.melrenia.rtb.entity_utils

import android.content.Context
import com.melrenia.rtb.MvsAdManager
import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.entity.base.App
import com.melrenia.rtb.entity.base.Banner
import com.melrenia.rtb.entity.base.Device
import com.melrenia.rtb.entity.base.Imp
import com.melrenia.rtb.entity.base.Native
import com.melrenia.rtb.entity.base.User
import com.melrenia.rtb.entity.base._native.Video
import com.melrenia.rtb.util.CommonUtil
import java.util.Locale
import java.util.UUID

/**
 * Builds a bid request around one impression. type: 1 banner, 2 native, 3 video; the object
 * passed to generate must be of that kind.
 */
class RTBReqEntityGenerate(private val context: Context, private val type: Int) {

    fun generate(obj: Any, adUnitId: String): RTBReqEntity {
        val m = MvsAdManager.instance
        // Only the slot that matches type gets the cast object, and an object of another kind
        // throws ClassCastException. A type outside 1 to 3 leaves all three slots null. The floor
        // is always read from the fill config's banner part and falls back to 0.01.
        val imp = Imp(
            UUID.randomUUID().toString(),
            if (type == 1) obj as Banner else null,
            if (type == 2) obj as Native else null,
            if (type == 3) obj as Video else null,
            m.fillBean?.banner?.bidfloor ?: 0.01,
            adUnitId,
        )
        val app = App(m.appId, context.applicationInfo.loadLabel(context.packageManager).toString(), context.packageName, CommonUtil.versionName(context))
        val device = Device(m.ua, m.ip, m.ifa, m.carrier, m.getMccMnc(), m.getConnectionType(),
            osv = android.os.Build.VERSION.RELEASE, model = android.os.Build.MODEL,
            language = Locale.getDefault().language)
        // The impression and the request each get a fresh random UUID, and the advertising id also
        // serves as the user id.
        return RTBReqEntity(UUID.randomUUID().toString(), listOf(imp), app, device, User(m.ifa))
    }
}
