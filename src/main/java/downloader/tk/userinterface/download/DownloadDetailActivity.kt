/*
 * Shows the detail screen for a downloaded VideoBean and gates ads and pricing on VIP status. Each
 * VIP check reads BillingState.vipState. When it is still -1, the check derives it from the
 * lifetime purchase, subscription and premium flags in PrefsUtil and caches 1 or 0, so later
 * checks skip the preferences. Non-VIP users get a sized banner in the content frame and an
 * interstitial on leaving, while VIP users get the price card hidden. Clicks go to
 * DetailClickListener with codes 1 to 5, and openPlayer opens the image or video player.
 */
package downloader.tk.userinterface.download

import app.ads.InterstitialManager
import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import app.download3.DetailClickListener
import base.BaseActivity
import billing.BillingState
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import app.binding.PayScreenBindingBase
import app.download3.DetailViewModel
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.VideoBean
import downloader.tk.userinterface.player.ImageActivity
import downloader.tk.userinterface.player.VideoActivity
import files.FileHelper
import app.holders.AppContext
import java.io.File
import prefs.PrefsUtil

class DownloadDetailActivity : BaseActivity(1) {
    lateinit var viewModel: DetailViewModel
    lateinit var binding: PayScreenBindingBase
    /**
     * Set once the interstitial's callback runs, so the repeated finish call falls through to
     * super.finish instead of showing another ad.
     */
    private var interstitialShown = false

    override fun finish() {
        if (!interstitialShown) {
            // Cached VIP state: -1 not computed yet, 1 VIP, 0 not VIP
            val vipState = BillingState.vipState
            // Starts true, so only a cached 0 or a fresh result of 0 leads to the ad path.
            var isVip = true
            if (vipState == -1) {
                val lifetime = PrefsUtil.isPurchased("tk_life_time")
                val subscribed = PrefsUtil.isSubscribed()
                val premium = PrefsUtil.isPremium()
                if (lifetime || subscribed || premium) {
                    BillingState.vipState = 1
                } else {
                    BillingState.vipState = 0
                    isVip = false
                }
            } else if (vipState != 1) {
                isVip = false
            }
            if (!isVip) {
                // When show returns false the activity finishes at once. Otherwise it stays open,
                // and the trailing lambda later sets interstitialShown and calls finish again,
                // which then reaches super.finish.
                if (!InterstitialManager.show(this, "YOUR_INTERSTITIAL_PLACEMENT_ID", false, "s_inter_download_page_finish") {
                        interstitialShown = true
                        finish()
                    }) {
                    super.finish()
                }
                // Returning here keeps super.finish from running while the interstitial is
                // pending.
                return
            }
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_download_detail, null, false)
        viewModel = ViewModelProvider(this)[DetailViewModel::class.java]
        setContentView(binding.root)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        val serializableExtra = intent.getSerializableExtra("bean")
        if (serializableExtra == null) {
            finish()
            return
        }
        // A bean of another type throws here, and the screen closes instead of running with no
        // video.
        try {
            viewModel.video.value = serializableExtra as VideoBean
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
            return
        }
        viewModel.sortOrder.observe(this) { sortedList ->

        }

        viewModel.loading.observe(this) { isLoading ->

        }
        val isVip: Boolean
        val vipState = BillingState.vipState
        if (vipState == -1) {
            val lifetime = PrefsUtil.isPurchased("tk_life_time")
            val subscribed = PrefsUtil.isSubscribed()
            val premium = PrefsUtil.isPremium()
            if (!lifetime && !subscribed && !premium) {
                BillingState.vipState = 0
                isVip = false
            } else {
                BillingState.vipState = 1
                isVip = true
            }
        } else {
            isVip = vipState == 1
        }

        if (!isVip) {
            val mBannerView = ATBannerView(this)
            mBannerView.setPlacementId("YOUR_BANNER_PLACEMENT_ID")
            val screenWidth = resources.displayMetrics.widthPixels
            val displayMetrics: DisplayMetrics = AppContext.get().resources.displayMetrics
            // The banner takes the screen width less 24 dp, rounded, at a 1.2 width-to-height
            // ratio: on a 1080 px screen at density 3, 24*3+0.5 = 72.5 truncates to 72, giving w =
            // 1008 and h = 840.
            val w = screenWidth - (displayMetrics.density * 24 + 0.5f).toInt()
            val h = (w / 1.2f).toInt()


            // The same size is handed to the ad SDK as local extras under key_width and
            // key_height.
            mBannerView.setLocalExtra(HashMap<String, Any>().apply {
                put("key_width", w)
                put("key_height", h)
            })

            mBannerView.layoutParams = LinearLayout.LayoutParams(w, h).apply {
                gravity = Gravity.CENTER
            }

            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER
            binding.contentFrame.addView(mBannerView, layoutParams)
            mBannerView.loadAd()

            mBannerView.setBannerAdListener(object : ATBannerListener {
                override fun onBannerClicked(impressionEntity: ATAdInfo?) {
                    Analytics.logEvent("s_banner_download_page_click")
                }

                override fun onBannerShow(p0: ATAdInfo?) {

                }

                override fun onBannerAutoRefreshed(p0: ATAdInfo?) {

                }

                override fun onBannerAutoRefreshFail(p0: AdError?) {

                }

                override fun onBannerLoaded() {

                }

                override fun onBannerFailed(adError: AdError?) {
                    Analytics.logEvent("s_banner_download_page_fail")
                }

                override fun onBannerClose(atAdInfo: ATAdInfo?) {

                }

            })
        }


        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        // Repeats the VIP rule; the banner check above has already cached vipState, so this
        // normally goes straight to the else-if branch.
        var hidePricing = false
        val pricingVipState = BillingState.vipState
        if (pricingVipState == -1) {
            val lifetime = PrefsUtil.isPurchased("tk_life_time")
            val subscribed = PrefsUtil.isSubscribed()
            val premium = PrefsUtil.isPremium()
            if (!lifetime && !subscribed && !premium) {
                BillingState.vipState = 0
            } else {
                BillingState.vipState = 1
                hidePricing = true
            }
        } else if (pricingVipState == 1) {
            hidePricing = true
        }
        if (hidePricing) binding.priceCard.visibility = View.GONE


        // DetailClickListener receives this activity and a code per view, from 1 for the price
        // card through 5 for the buy button.
        binding.priceCard.setOnClickListener(DetailClickListener(this, 1))

        binding.iconImage.setOnClickListener(DetailClickListener(this, 2))
        binding.payButton.setOnClickListener(DetailClickListener(this, 3))
        binding.restoreButton.setOnClickListener(DetailClickListener(this, 4))
        binding.buyButton.setOnClickListener(DetailClickListener(this, 5))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen after music.mp3 has been written
        // refreshes the label from download to play.
        viewModel.video.value?.let {
            it.video_id?.let {
                // The background music path is the external files dir, then video_id, then
                // music.mp3. Its folder is created so a later write has somewhere to go.
                val bgm = File(getExternalFilesDir(null), "$it/music.mp3")


                if ((bgm.parentFile == null || bgm.parentFile?.exists() == false)) {
                    bgm.parentFile?.mkdirs()
                }
                if (bgm.exists()) {
                    viewModel.bgmTitle.value = getString(R.string.play)
                } else {
                    viewModel.bgmTitle.value = getString(R.string.download_bgm)
                }
            }
        }
    }

    /**
     * Type 1 opens ImageActivity with the bean only when FileHelper.getFile(0, id) exists. Every
     * other case, including type 1 without that file, opens VideoActivity.
     */
    fun openPlayer(type: Int) {
        if (type == 1) {
            val file = FileHelper.getFile(0, viewModel.video.value?.video_id ?: "")
            if (file.exists()) {

                val intent = Intent(this, ImageActivity::class.java)
                viewModel.video.value?.let {
                    intent.putExtra("bean", it)
                }
                startActivity(intent)
                return
            }
        }
        Analytics.logEvent("to_play_at_detail")
        val intent = Intent(this, VideoActivity::class.java)
        // VideoActivity reads its list from the shared static sharedVideos, so the list is cleared
        // and filled with just this video, and pos 0 selects it. The !! relies on onCreate having
        // finished the activity when no bean was set.
        VideoActivity.sharedVideos.apply {
            clear()
            add(viewModel.video.value!!)
        }
        intent.putExtra("pos", 0)
        // _type passes the requested type through, even when type 1 fell back to video.
        intent.putExtra("_type", type)
        startActivity(intent)
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}
