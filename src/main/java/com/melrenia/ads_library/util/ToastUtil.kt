/*
 * Shows short toasts from either a string or a string resource.
 */
package com.melrenia.ads_library.util

import android.content.Context
import android.widget.Toast

object ToastUtil {

    /**
     * The resource is resolved against the resumed activity when one is found, else against the
     * given context; the toast itself always uses the given context.
     */
    fun showToast(context: Context, resId: Int) {
        CommonUtil.getCurrentActivity()?.let {
            showToast(context, it.getString(resId))
        } ?: run {
            showToast(context, context.getString(resId))
        }
    }

    fun showToast(
        context: Context,
        message: String,
    ) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

}
