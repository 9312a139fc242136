/*
 * Shows a looping Lottie loading animation while an interstitial ad, chosen by the "inter_type"
 * intent extra, is loaded, then returns RESULT_OK to the caller. onCreate builds the animation,
 * keeps weak references to the activity and its views, picks a singleton placement and starts
 * loading it with a listener that receives the activity, the placement holder and a cache-state
 * object. A coroutine timer in lifecycleScope ends the screen after a remote-config delay.
 * onDestroy stops the animation and cancels the timer.
 */
package downloader.tk.ad

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import app.download2.ApiKeyStore
import i.InterstitialPlacement
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rc.InterstitialCacheListener
import rc.InterstitialCacheState
import rc.DownloadInterstitial
import rc.HomeInterstitial
import rc.PlayerInterstitial

class InterCachingActivity : AppCompatActivity() {

    /**
     * These start empty and are filled in onCreate; the delayed finish reads the activity through
     * activityRef, so the timer never holds the activity strongly.
     */
    private var activityRef = WeakReference<Activity>(null)
    private var parentRef = WeakReference<View>(null)
    private var loadingRef = WeakReference<View>(null)

    private var lottieView: LottieAnimationView? = null
    private var job: Job? = null
    private var interType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inter_caching)

        // On a fresh instance lottieView is still null, so these two steps do nothing before the
        // new view is built.
        lottieView?.cancelAnimation()
        lottieView = null
        lottieView = LottieAnimationView(this).apply {
            setAnimation(R.raw.loading)
        }
        lottieView?.repeatCount = LottieDrawable.INFINITE
        // The !! throws if the layout has no LinearLayout with id loading.
        findViewById<LinearLayout>(R.id.loading)!!.addView(lottieView)
        lottieView?.playAnimation()

        activityRef = WeakReference(this)
        parentRef = WeakReference(findViewById(R.id.parent))
        loadingRef = WeakReference(findViewById(R.id.loading))

        val adsStateCache = InterstitialCacheState(this)

        // The listener gets this same holder, so it sees the placement chosen below.
        val mediationAdRef = Ref.ObjectRef<InterstitialPlacement?>()
        // Any other value, including a missing extra, finishes at once with RESULT_OK; the holder
        // stays null, so no load starts.
        when (intent.getStringExtra("inter_type").also { interType = it }) {
            "download" -> mediationAdRef.element = DownloadInterstitial.getInstance()
            "play" -> mediationAdRef.element = PlayerInterstitial.getInstance()
            "home" -> mediationAdRef.element = HomeInterstitial.getInstance()
            else -> finishWithResult(activityRef.get())
        }

        mediationAdRef.element?.load(this, InterstitialCacheListener(this, mediationAdRef, adsStateCache))

        lifecycleScope.launch {
            // Stored in job so onDestroy can cancel the timer directly.
            job = launch {
                // Fall back to one second when no delay is configured
                delay(
                    ApiKeyStore.getInstance().remoteConfig.getLong("cache_inter_delay_time").takeIf { it != 0L }
                        ?: 1000L
                )
                // The timer does not check load state; for example, a configured 2500 closes the
                // screen after 2.5 seconds whether or not the ad is ready.
                finishWithResult(activityRef.get())
            }
        }
    }

    companion object {
        /**
         * A cleared weak reference passes null here, which makes both calls no-ops.
         */
        fun finishWithResult(activity: Activity?) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun onDestroy() {
        lottieView?.cancelAnimation()
        lottieView = null
        job?.cancel()
        job = null
        lifecycleScope.cancel()
        super.onDestroy()
    }

    /**
     * The empty override swallows back presses, so the user cannot dismiss the loading screen.
     */
    override fun onBackPressed() {
    }
}
