package analytics

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import com.google.firebase.analytics.FirebaseAnalytics
import downloader.tk.TTApp

/** The app's analytics events (name and optional parameters), sent to Firebase Analytics. */
object Analytics {
    @JvmStatic
    fun instance(): Analytics = this

    @JvmStatic
    fun getInstance(): Analytics = this

    @JvmStatic
    fun logEvent(name: String) = logEvent(null, name)

    fun logEvent(params: Bundle?, name: String) {
        FirebaseAnalytics.getInstance(TTApp.context).logEvent(name, params)
    }

    fun a(params: Bundle?, name: String) = logEvent(params, name)

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)

    @JvmStatic
    fun resolveDrawable(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
