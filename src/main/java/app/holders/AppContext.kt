/*
 * Each accessor returns the same TTApp context, so any of these names may be used; application()
 * alone gives the Application type.
 */
package app.holders

import android.app.Application
import android.content.Context
import downloader.tk.TTApp

/** The application context, under each name its callers use. */
object AppContext {
    @JvmStatic fun get(): Context = TTApp.context
    @JvmStatic fun getContext(): Context = TTApp.context
    @JvmStatic fun context(): Context = TTApp.context
    @JvmStatic fun getAppContext(): Context = TTApp.context
    @JvmStatic fun getApp(): Context = TTApp.context
    @JvmStatic fun application(): Application = TTApp.application
}
