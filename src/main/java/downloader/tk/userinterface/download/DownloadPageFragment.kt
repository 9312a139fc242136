/*
 * Hosts a three-tab pager of video, image and mp3 download pages and shares HomeViewModel with the
 * activity. For users who are not premium, it also shows a banner ad in the binding's
 * bannerLayout. onResume calls refreshBanner, which works out premium status from the cached
 * BillingState or from prefs, starts at most one banner load under a lock, and then refreshes the
 * current page. onDestroyView destroys the banner views and clears the loading and showing flags,
 * so the next resume loads a fresh banner. A sticky Mp3DownloadEvent jumps to the mp3 tab, and
 * each page change updates currentTab and the view model's media type.
 */
package downloader.tk.userinterface.download

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import analytics.Analytics
import billing.BillingState
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.google.android.material.tabs.TabLayoutMediator
import app.holders.AppContext
import app.binding.TabPagerAdBinding
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import app.download3.BaseDownloadPageFragment
import app.download3.DownloadPagerAdapter
import app.download3.DownloadPageListener
import app.download3.BannerAdListener
import downloadpage.ImagePageFragment
import downloadpage.Mp3PageFragment
import downloadpage.VideoPageFragment
import events.Mp3DownloadEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import prefs.PrefsUtil
import app.main.HomeViewModel

class DownloadPageFragment : Fragment() {

    // -- 绑定 viewModel
    val viewModel: HomeViewModel by activityViewModels()

    // -- 成员变量
    companion object {
        // Index into pages and tabTitles; 0 is the video page.
        const val DEFAULT_TAB = 0
    }

    /**
     * Set by the page-change callback and read by refreshBanner to choose which page to refresh.
     */
    private var currentTab = DEFAULT_TAB

    /**
     * This order fixes the tab positions: 0 video, 1 image, 2 mp3, matching tabTitles and the
     * media-type table in onPageSelected.
     */
    private val pages = arrayOf<BaseDownloadPageFragment>(
        VideoPageFragment(),
        ImagePageFragment(),
        Mp3PageFragment()
    )

    // -- 视图对象
    lateinit var binding: TabPagerAdBinding

    // -- 视图回调
    lateinit var tabTitles: Array<String>

    /**
     * Guarded together with bannerLoading by synchronized(this); while either is true,
     * refreshBanner starts no new load, and onDestroyView clears both.
     */
    var bannerShowing = false
    var bannerLoading = false

    fun refreshBanner() {
        // Skips the premium and banner work until onAttach has run; the page refresh at the end
        // still runs either way.
        if (attached) {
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
                // A cached 1 means premium, and 0 or any other value means not premium, so prefs
                // are read only while the state is still -1.
                1 -> true
                else -> false
            }

            if (premium) {
                binding.adCard.visibility = View.GONE
            } else {
                // The check and the set of bannerLoading happen under one lock, so two overlapping
                // refreshes cannot both add a banner.
                synchronized(this) {
                    if (!bannerLoading && !bannerShowing) {
                        bannerLoading = true
                        binding.adCard.visibility = View.GONE
                        showBanner()
                    }
                }
            }
        }

        // 刷新页面
        pages[currentTab].refreshIfVisible()
    }

    /**
     * Builds a new ATBannerView sized to the screen width minus 24dp, adds it centred to
     * bannerLayout and starts loading; the caller sets bannerLoading before calling.
     */
    private fun showBanner() {
        // 创建横幅广告
        val banner = ATBannerView(requireContext())
        banner.setPlacementId("YOUR_BANNER_PLACEMENT_ID")

        // 设置合适的尺寸（使用标准横幅尺寸比例）
        val screenWidth = resources.displayMetrics.widthPixels
        // Converts 24dp to pixels with rounding: at 1080 px wide and density 3, 3*24+0.5 = 72.5
        // truncates to 72, giving a width of 1008 px.
        val bannerWidth = screenWidth - (AppContext.getContext().resources.displayMetrics.density * 24 + 0.5f).toInt()
        // Keeps a 6.4:1 ratio: 1008 / 6.4 = 157.5, truncated to 157 px.
        val bannerHeight = (bannerWidth / 6.4f).toInt() // 标准横幅广告宽高比

        val localMap = HashMap<String, Any>()
        localMap["key_width"] = bannerWidth
        localMap["key_height"] = bannerHeight
        // Passes the computed pixel size to the ad SDK as local extras under key_width and
        // key_height.
        banner.setLocalExtra(localMap)

        // 设置banner的布局参数
        val bannerLayoutParams = LinearLayout.LayoutParams(
            bannerWidth,
            bannerHeight
        )
        bannerLayoutParams.gravity = Gravity.CENTER
        banner.layoutParams = bannerLayoutParams

        // 将banner添加到FrameLayout中
        val frameLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        frameLayoutParams.gravity = Gravity.CENTER
        binding.bannerLayout.addView(banner, frameLayoutParams)

        banner.loadAd()
        // Shows the card (and hides the house banner) once the AnyThink banner loads and shows.
        banner.setBannerAdListener(BannerAdListener(this, banner, 1))
    }

    // -- 生命周期 / override
    private var attached = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is the only assignment, so the flag records that the fragment has been attached at
        // least once.
        attached = true
    }

    /**
     * Logs tab_download_show on each view creation, inflates the layout with the shared view model
     * and loads the tab titles. The EventBus registration here is paired with the unregister in
     * onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 打点
        Analytics.logEvent("tab_download_show")

        // 绑定 viewBinding
        binding = DataBindingUtil.inflate<TabPagerAdBinding>(inflater, R.layout.fragment_download, container, false).also {
            // 绑定 viewModel
            it.viewModel = this.viewModel

            // 生命周期
            it.lifecycleOwner = this
        }

        // Titles follow the same index order as pages, because TabLayoutMediator looks them up by
        // position.
        tabTitles = arrayOf(
            resources.getString(R.string.video),
            resources.getString(R.string.image),
            resources.getString(R.string.mp3))

        // 注册 eventBus
        EventBus.getDefault().register(this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // 释放当前视图中的 banner，重建视图后由 onResume 重新加载
        for (i in 0 until binding.bannerLayout.childCount) {
            (binding.bannerLayout.getChildAt(i) as? ATBannerView)?.destroy()
        }
        // Each ATBannerView child is destroyed first, so its ad resources are released before the
        // views are dropped.
        binding.bannerLayout.removeAllViews()
        // Clearing both flags lets the next refreshBanner, from onResume, load a new banner into
        // the recreated view.
        synchronized(this) {
            bannerShowing = false
            bannerLoading = false
        }

        // 注销 eventBus
        EventBus.getDefault().unregister(this)
    }

    // -- 响应 EventBus Mp3DownloadEvent
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onNewMp3Download(event: Mp3DownloadEvent) {
        // Because the subscription is sticky, an event posted before registration is delivered
        // when registering; posting to the tab layout defers the switch to a later main-thread
        // pass.
        binding.tabLayout.post {
            // Index 2 is the Mp3PageFragment in pages.
            binding.viewPager.currentItem = 2

            // Removing the sticky event stops it from being delivered again, and the switch
            // repeated, when the view is recreated and registers again.
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    /**
     * Runs on every resume, so returning to the screen re-checks premium state and may start a
     * banner load.
     */
    override fun onResume() {
        super.onResume()

        // 刷新banner
        refreshBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 创建 adapter
        val adapter = DownloadPagerAdapter(pages, childFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter

        binding.viewPager.apply {
            // Keep all pages in memory
            offscreenPageLimit = 3
        }

        // 绑定 tabLayout
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // 绑定 topToolbar
        binding.toolbar.setOnMenuItemClickListener(DownloadPageListener(this, 1))

        // 绑定 bottomToolbar
        binding.bottomToolbar.setOnMenuItemClickListener(DownloadPageListener(this, 2))

        // 监听页面切换
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // For example, selecting position 1 sets currentTab to 1 and the media type to 3,
                // and position 2 sets the media type to 2.
                currentTab = position
                // The shown page's type (as DownloadPagerAdapter gives it) picks the sort's page and
                // the select-all target.
                viewModel.currentMediaType.value = intArrayOf(1, 3, 2)[position]
            }
        })
    }
}
