package core

import android.content.Context
import app.holders.AppContext
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app context and the remote config (its `store`) under the names the start tab calls. */
object AppGlobals {
    fun appContext(): Context = AppContext.get()

    fun remoteConfig(): AppGlobals = this

    val store: FirebaseRemoteConfig get() = FirebaseRemoteConfig.getInstance()
}
