package analytics

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources

/** The app's analytics events (name and optional parameters), written to the log. */
object Analytics {
    private const val TAG = "Analytics"

    @JvmStatic
    fun instance(): Analytics = this

    @JvmStatic
    fun getInstance(): Analytics = this

    @JvmStatic
    fun logEvent(name: String) = logEvent(null, name)

    fun logEvent(params: Bundle?, name: String) {
        Log.i(TAG, if (params == null) name else "$name $params")
    }

    fun a(params: Bundle?, name: String) = logEvent(params, name)

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    @JvmStatic
    fun resolveDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
