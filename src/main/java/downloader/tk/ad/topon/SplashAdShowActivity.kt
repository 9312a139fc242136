/*
 * Hosts SplashAdManager's current splash ad in a bare FrameLayout and registers itself as the
 * manager's showActivity. If no ad is ready, it finishes the manager's current entry and then
 * itself at once.
 */
package downloader.tk.ad.topon

import android.os.Bundle
import android.widget.FrameLayout
import app.ads.SplashAdManager
import base.BaseActivity

/** Shows the loaded splash ad full screen, and closes when it is done. */
class SplashAdShowActivity : BaseActivity(0) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        setContentView(container)
        val ui = SplashAdManager.instance.current
        if (ui == null || !ui.splashAd.isAdReady) {
            ui?.finish()
            finish()
            return
        }
        SplashAdManager.instance.showActivity = this
        ui.splashAd.show(this, container)
    }

    override fun onDestroy() {
        // Closing this screen by any path also finishes the manager's current entry.
        SplashAdManager.instance.current?.finish()
        super.onDestroy()
    }
}
