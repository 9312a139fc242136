/*
 * Shows the .jpg images from a downloaded item's folder as swipeable pages with a row of indicator
 * dots, and may show an interstitial ad when the screen closes. onCreate reads the VideoBean extra
 * and fills the VideoViewModel's history list with the folder's .jpg files in name order. It then
 * binds the pager and builds one dot per image, and page changes call updateIndicator to highlight
 * the current dot. finish() is overridden so that non-premium users who stayed longer than the
 * remote interval see an interstitial first. The ad's close callback marks it shown and calls
 * finish() again, which then closes directly.
 */
package downloader.tk.userinterface.player

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.ads.InterstitialManager
import base.BaseActivity
import billing.BillingState
import com.anythink.interstitial.api.ATInterstitialAutoAd
import app.holders.AppContext
import app.binding.ViewPagerBaseBinding
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.VideoBean
import prefs.PrefsUtil
import app.files.FileHelper
import androidx.databinding.DataBindingUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import videoplayer.VideoViewModel

class ImageActivity : BaseActivity(1) {

    // -- 绑定视图
    private lateinit var binding: ViewPagerBaseBinding

    // -- 绑定ViewModel
    private lateinit var viewModel: VideoViewModel

    // -- 成员变量

    // -- 生命周期 / override
    companion object {
        /**
         * The page whose dot is highlighted when the screen opens.
         */
        private const val DEFAULT_POSITION = 0
    }

    // 标记是否已展示插屏广告，避免重复展示
    private var interstitialShown = false

    /**
     * Captured when the activity object is constructed, so dwell time counts from construction.
     */
    private val startTime = System.currentTimeMillis()

    /**
     * Every path ends in super.finish, either right away or after the ad; the ad callback
     * re-enters here with interstitialShown set and takes the early return.
     */
    override fun finish() {
        if (interstitialShown)
            return super.finish()

        // 判断是否为付费用户（终身、订阅或试用），-1 表示尚未计算，结果缓存到 premiumState
        val premium = when (BillingState.premiumState) {
            -1 -> {
                val lifetime = PrefsUtil.getBoolean("tk_life_time")
                val subscribed = PrefsUtil.isSubscribed()
                val inTrial = PrefsUtil.isInTrial()
                if (!lifetime && !subscribed && !inTrial) {
                    BillingState.premiumState = 0
                    false
                } else {
                    BillingState.premiumState = 1
                    true
                }
            }
            // A cached 1 means premium, and 0 or any other value means not premium, so prefs are
            // read only while the state is -1.
            1 -> true
            else -> false
        }
        if (premium) {
            // 付费用户直接关闭页面，不展示插屏广告
            return super.finish()
        }

        // 检查页面停留时长是否大于插屏间隔（未配置时为30秒）
        val playDuration = System.currentTimeMillis() - startTime
        // Compared as milliseconds against the elapsed time; a value of 0, which getLong returns
        // for an unset key, falls back to 30000.
        val interThreshold = FirebaseRemoteConfig.getInstance().getLong("inter_play_interval")
        // For example, with no configured interval, closing after 20 s gives 20000 <= 30000, so
        // the screen closes without an ad; after 45 s it tries the interstitial.
        if (playDuration <= (if (interThreshold == 0L) 30000L else interThreshold)) {
            return super.finish()
        }

        // 尝试展示插屏广告
        val shown = InterstitialManager.showInterstitial(this, "YOUR_INTERSTITIAL_PLACEMENT_ID", false,
            "s_inter_player_page_finish") {
            // 广告结束后关闭页面
            interstitialShown = true
            // Calls the overridden finish again; with interstitialShown now true, it goes straight
            // to super.finish.
            finish()
        }
        if (!shown) {
            // 广告未展示，直接关闭播放页面
            super.finish()
        }
    }

    // -- 视图回调
    fun updateIndicator(position: Int) {
        // Highlights only the dot at position and resets every other child, so it works from any
        // earlier selection; with no dots it does nothing.
        for (i in 0 until binding.indicatorLayout.childCount) {
            val dot = binding.indicatorLayout.getChildAt(i)
            dot.setBackgroundResource(
                if (i == position) R.drawable.indicator_selected
                else R.drawable.indicator_background
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1，创建 binding
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_image, null, false)

        // 2，设置根视图
        setContentView(binding!!.root)

        // 3，创建 ViewModel
        viewModel = ViewModelProvider(this)[VideoViewModel::class.java]

        // 4，绑定生命周期
        binding.lifecycleOwner = this

        // 5，处理传入的参数
        val bean = intent.getSerializableExtra("bean")
        // A missing extra closes the screen before any view-model state is used; this goes through
        // the overridden finish, so the premium and dwell-time checks still apply.
        if (bean == null) {
            finish()
            return
        }
        viewModel.currentVideo = bean as VideoBean

        // 6，遍历文件夹中的图片文件，将其加入到ViewModel的列表中
        val imageDir = FileHelper.getVideoDir(viewModel.currentVideo.video_id).listFiles()
        // history lives in the ViewModel, which survives configuration changes, so the size check
        // stops a recreated activity from adding the same files twice. listFiles gives null for a
        // missing or unreadable folder, which leaves the list empty.
        if (imageDir != null && viewModel.history.size == 0) {
            // Sorting by name fixes the page order, so 1.jpg comes before 2.jpg, and 10.jpg also
            // sorts before 2.jpg.
            for (file in imageDir.sortedBy { it.name }) {
                // 查找后缀名为 jpg 的文件
                if (file.getName().endsWith(".jpg")) {
                    viewModel.history.add(file)
                }
            }
        }
        // An empty list shows the empty view and a toast; the pager and indicator setup below
        // still run, with zero pages and zero dots.
        if (viewModel.history.size == 0) {
            // 显示空视图
            binding.empty.setVisibility(View.VISIBLE)
            // 弹框提示
            val message = getString(R.string.images_not_exist)
            // Any exception from building or showing the toast is swallowed, so it cannot stop
            // onCreate.
            try {
                Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show()
            } catch (ignore: Exception) {
            }
        }

        // 7，绑定 Adapter
        binding.viewPager.adapter = viewModel.events

        // 8，绑定导航按钮回调
        binding.toolbar.setNavigationOnClickListener({
            // The toolbar's back button goes through the overridden finish, so the interstitial
            // check applies here too.
            finish()
        })

        // 9，绑定菜单选项回调
        binding.toolbar.setOnMenuItemClickListener {
            // Every menu click is reported as handled and does nothing else.
            true
        }

        // 10，设置 Adapter 回调
        // (BatchAdapter has no listener member; the page callback below updates the dots.)

        // 11，注册页面监听器
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 更新指示器
                updateIndicator(position)
            }
        })

        // 12，创建指示器
        val dotCount = viewModel.history.size
        // One dot per image, each an indicator_size square with indicator_margin on its left and
        // right.
        for (i in 0 until dotCount) {
            val dot = View(this)
            val params = LinearLayout.LayoutParams(
                dot.resources.getDimensionPixelSize(R.dimen.indicator_size),
                dot.resources.getDimensionPixelSize(R.dimen.indicator_size)
            )
            params.setMargins(
                dot.resources.getDimensionPixelSize(R.dimen.indicator_margin),
                0,
                dot.resources.getDimensionPixelSize(R.dimen.indicator_margin),
                0
            )
            dot.layoutParams = params
            dot.setBackgroundResource(R.drawable.indicator_background)
            binding.indicatorLayout.addView(dot)
        }
        // Marks the first dot once all dots exist; with no images there is nothing to mark.
        updateIndicator(DEFAULT_POSITION)

        // 进入插屏广告场景
        ATInterstitialAutoAd.entryAdScenario("YOUR_INTERSTITIAL_PLACEMENT_ID", "s_inter_player_page_finish")
    }
}
