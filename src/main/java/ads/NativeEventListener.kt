package ads

import analytics.Analytics
import android.os.Bundle
import app.download2.PublisherRevenueTask
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** A native ad's events: an impression is logged with its revenue (the full-screen and the home native ads). */
open class NativeEventListener : ATNativeEventListener {
    override fun onAdImpressed(view: ATNativeAdView?, atAdInfo: ATAdInfo) {
        Analytics.getInstance().logEvent(Bundle().apply {
            putString("currency", atAdInfo.currency)
            putDouble("value", atAdInfo.publisherRevenue)
        }, "ad_impression")
        GlobalScope.launch { PublisherRevenueTask(atAdInfo).run() }
    }

    override fun onAdClicked(view: ATNativeAdView?, atAdInfo: ATAdInfo) {}
    override fun onAdVideoStart(view: ATNativeAdView?) {}
    override fun onAdVideoEnd(view: ATNativeAdView?) {}
    override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {}
}
