package com.melrenia.rtb.util

import android.util.Log

/**
 * Wraps android.util.Log at info, debug and error levels under the one tag mvs_rtb.
 */
object MyLog {
    private const val TAG = "mvs_rtb"

    fun i(msg: String) = Log.i(TAG, msg)

    fun d(msg: String) = Log.d(TAG, msg)

    fun e(msg: String) = Log.e(TAG, msg)
}
