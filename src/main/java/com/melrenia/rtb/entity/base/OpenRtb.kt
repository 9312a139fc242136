package com.melrenia.rtb.entity.base

// The OpenRTB 2.5 request objects that RTBReqEntity carries (only the fields the library fills).

/** The app object: store id, name, bundle and version. */
data class App(var id: String?, var name: String?, var bundle: String?, var ver: String?)

/** The device object; ip is required before a request is sent (unless test mode). */
data class Device(
    var ua: String?,
    var ip: String?,
    var ifa: String?,
    var carrier: String?,
    var mccmnc: String?,
    var connectiontype: Int?,
    var os: String? = "Android",
    var osv: String? = null,
    var model: String? = null,
    var language: String? = null,
)

/** One impression: exactly one of banner, native or video is set. */
data class Imp(
    var id: String?,
    var banner: Banner?,
    var native: Native?,
    var video: com.melrenia.rtb.entity.base._native.Video?,
    var bidfloor: Double?,
    var tagid: String? = null,
)

data class User(var id: String?)

data class Banner(var format: List<Int>?, var w: Int, var h: Int)

/** request holds the native request JSON as a string, as OpenRTB 2.5 asks. */
data class Native(var request: String, var ver: String = "1.2")
