/*
 * Shows the launch screen with logo and name animations and a progress animation, then opens
 * MainActivity. The billing state picks the path: VIP users leave after 800 ms, while others get a
 * 5 s upper bound plus either a splash ad load or a minimum-delay wait. Every path ends in
 * navigateToMain, which cancels lifecycleScope first, so whichever timer is still pending cannot
 * start MainActivity a second time.
 */
package downloader.tk

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import app.ads.SplashAdManager
import base.BaseActivity
import analytics.Analytics
import app.binding.SplashBinding
import app.main.SplashProgressListener
import com.bumptech.glide.c_2
import prefs.PrefsUtil
import billing.BillingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class SplashActivity : BaseActivity(1) {
    lateinit var binding: SplashBinding
    private lateinit var logo: ImageView
    private lateinit var appName: TextView
    private var job: Job? = null
    private var destroyed = false
    private var progressAnimator: ValueAnimator? = null
    /**
     * Progress value from 0 to 1000, pushed by the animator on every frame.
     */
    val progressLiveData = MutableLiveData(0)
    /**
     * Set at construction and reset after the animations start in onCreate; waitForMinimumDelay
     * measures elapsed time from it.
     */
    private var startTime: Long = System.currentTimeMillis()
    private var isResumed = true
    var activityRef = WeakReference<SplashActivity>(null)

    companion object {
        const val DEFAULT_VALUE = 0
        // Cancelling lifecycleScope stops every other pending splash coroutine before MainActivity
        // starts; the splash extra is added to its intent.
        fun navigateToMain(activity: SplashActivity) {
            activity.lifecycleScope.cancel()
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("splash", true)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    fun navigateToMain() = navigateToMain(this)

    /**
     * Waits whatever is left of 1000 ms since startTime, then navigates. With 300 ms elapsed it
     * waits 700 ms; with 1200 ms elapsed the result of -200 is clamped to 0, so it navigates at
     * once.
     */
    fun waitForMinimumDelay() {
        // 确保 Logo 和 AppName 显示完成
        val elapsed = System.currentTimeMillis() - startTime
        var waitMillis = 1000L - elapsed // 1秒前不跳页面
        waitMillis = if (waitMillis <= 0L) 0L else waitMillis
        job?.cancel()
        lifecycleScope.launch {
            delay(waitMillis)
            navigateToMain(this@SplashActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_splash, null, false)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        var isVip = false
        // The same resolution of BillingState.state as in MainActivity: -1 is settled from the
        // stored flags and cached.
        when (BillingState.state) {
            -1 -> {
                val tkLifeTime = PrefsUtil.getBoolean("tk_life_time")
                val pro = PrefsUtil.isPro()
                val vip = PrefsUtil.isVip()
                if (tkLifeTime || pro || vip) {
                    BillingState.state = 1
                    isVip = true
                } else {
                    BillingState.state = 0
                }
            }
            1 -> isVip = true
        }
        if (isVip) {
            lifecycleScope.launch {
                delay(800L)
                navigateToMain(this@SplashActivity)
            }
        } else {
            // upper bound for waiting on the splash ad
            lifecycleScope.launch {
                delay(5000L)
                navigateToMain(this@SplashActivity)
            }
            activityRef = WeakReference(this)
            // When c_2.n() is true, the splash ad is loaded and its callback starts the minimum
            // delay; otherwise the delay starts directly. In both cases the 5 s timer above still
            // applies.
            if (c_2.n()) {
                SplashAdManager.instance.loadSplashAd { waitForMinimumDelay() }
            } else {
                waitForMinimumDelay()
            }
        }
        Analytics.logEvent("splash_show")

        logo = findViewById<ImageView>(R.id.logo)!!
        appName = findViewById<TextView>(R.id.app_name)!!

        // Logo 动画
        logo.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.splash_show_img
            )
        )
        appName.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.splash_show_text
            )
        )

        // 记录开始时间
        startTime = System.currentTimeMillis()

        // 进度条
        val animator = ValueAnimator.ofInt(DEFAULT_VALUE, 1000).apply {
            duration = 4900
            addUpdateListener { progressLiveData.value = it.animatedValue as Int }
            addUpdateListener(SplashProgressListener(this@SplashActivity, 0))
        }
        animator.start()
        progressAnimator = animator

        progressLiveData.observe(this) {
            if (destroyed) {
                animator.cancel()
            }
        }
    }

    /**
     * Stops the animator and all pending navigation coroutines, so a destroyed splash cannot start
     * MainActivity.
     */
    override fun onDestroy() {
        destroyed = true
        progressAnimator?.cancel()
        lifecycleScope.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }
}
