/*
 * Home screen of the downloader: it takes a pasted link, asks for storage permission on older
 * Android versions, hands the link to VideoDownloadViewModel and reflects that view model's
 * LiveData in a data-bound layout. onCreateView creates the view model and binding, then
 * onViewCreated attaches StartFragmentObserver handlers, wires the click and tab listeners in
 * initView and registers with EventBus, which onDestroyView undoes. Every resume runs refreshAds,
 * which hides the keyboard, starts HomeResumeTask, shows or hides the ad container, loads native
 * and banner ads through a HomeAdController kept across resumes, and sets the card and button
 * states from files already on disk.
 */
package downloader.tk.userinterface.home

import app.ads.HomeAdController
import app.ads.AdListener as HomeAdListener
import analytics.Analytics
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import input.UrlTextWatcher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import billing.BillingState
import com.anythink.banner.api.ATBannerView
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.nativead.api.ATNative
import com.google.gson.Gson
import core.AppGlobals
import databinding.FragmentStartBinding
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.userinterface.batch.BatchDownloadActivity2
import downloader.tk.userinterface.player.ImageActivity
import downloader.tk.userinterface.player.VideoActivity
import events.OpenAdClosedEvent
import downloader.tk.TTApp
import downloader.tk.model.VideoBean
import files.FileHelper
import app.download.HomeClickListener
import homescreen.HomeResumeTask
import app.download.PermissionMenuHandler
import app.download.PermissionResultCallback
import com.permissionx.guolindev.PermissionX
import app.download.RatingChangeListener
import app.download.StartFragmentObserver
import app.download.VideoDownloadViewModel
import input.UrlFieldClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.DismissAction
import rating.RatingClickListener
import tabs.HomeTabListener
import app.ringtone.RingtoneTaskHelper
import utils.viewAd
import utils.viewAd2
import billing.BillingState.vipState

class StartFragment : Fragment() {
    companion object {
        const val defaultMode = 0

        /**
         * Builds and shows the rating dialog on the fragment's activity. The guard returns early
         * only when an activity exists and is already destroyed.
         */
        fun showRatingDialog(fragment: StartFragment, exit: Boolean) {
            if (fragment.activity != null && fragment.activity?.isDestroyed == true) {
                return
            }
            // The suffix is "_second" when exit is true and empty otherwise, and it is passed
            // unchanged to both DismissAction and RatingClickListener.
            val tag = if (exit) "_second" else ""
            fragment.apply {
                val dialog = Dialog(requireActivity())
                dialog.setContentView(R.layout.dialog_rating)
                // One mutable holder is given to both RatingChangeListener and
                // RatingClickListener, so both work on the same rating value.
                val currentRating = Ref.IntRef()

                // Each lookup uses !!, so a dialog_rating layout without one of these ids throws
                // here.
                val ivFace = dialog.findViewById<ImageView>(R.id.face)!!
                val tvTitle = dialog.findViewById<TextView>(R.id.rating_title)!!
                val ratingBar = dialog.findViewById<RatingBar>(R.id.rating_bar)!!
                ratingBar.onRatingBarChangeListener = RatingChangeListener(currentRating, ivFace, tvTitle, dialog)
                dialog.findViewById<ImageView>(R.id.feedback_close)!!.setOnClickListener { dialog.dismiss() }

                dialog.setOnDismissListener(DismissAction(tag, 3))
                dialog
                        .findViewById<TextView>(R.id.rating)!!
                        .setOnClickListener(RatingClickListener(currentRating, this, dialog, tag, 1))
                dialog.show()
                // This is applied after show(), so touches outside the dialog do not dismiss it;
                // the close icon still calls dismiss().
                dialog.setCanceledOnTouchOutside(false)
                val window = dialog.window
                // A transparent window background leaves only what the dialog layout itself draws.
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
        }


    }

    /**
     * On API 29 and below the link is not submitted here; it goes to PermissionResultCallback
     * together with the fragment.
     */
    fun checkPermissionAndDownload(url: String) {
        val sdk = Build.VERSION.SDK_INT
        // The runtime storage request runs only on API 29 and below. Newer devices go straight to
        // submitLink with no permission step.
        if (sdk <= Build.VERSION_CODES.Q) {
            // PermissionX (inlined in the compiled app) asks for the storage permission, explains a
            // denial through PermissionMenuHandler and hands the result to PermissionResultCallback.
            PermissionX.init(this)
                .permissions(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .onExplainRequestReason(PermissionMenuHandler(this@StartFragment))
                .request(PermissionResultCallback(this@StartFragment, url))
            return
        } else {
            viewModel.submitLink(url)
        }
    }

    /**
     * The link is sent under the "author_id" key with req_type 0, and "list" always carries Gson's
     * JSON for an empty list, which is "[]".
     */
    fun openBatchDownload(url: String) {
        val lastList = emptyList<Any>()
        val intent = Intent(context, BatchDownloadActivity2::class.java)
        intent.putExtra("author_id", url)
        intent.putExtra("req_type", 0)
        intent.putExtra("list", Gson().toJson(lastList))
        startActivity(intent)
    }

    /**
     * ImageActivity is chosen only when the current bean exists, is_image is true and type is 1;
     * every other case, images included, goes to VideoActivity.
     */
    fun openPlayer(type: Int) {
        val bean = viewModel.currentVideo.value
        if (bean != null && bean.is_image && type == 1) {
            Intent(context, ImageActivity::class.java).apply {
                viewModel.currentVideo.value?.let { putExtra("bean", it) }
                startActivity(this)
            }
        } else {
            Analytics.logEvent("to_play_at_home")
            Intent(context, VideoActivity::class.java).apply {
                // VideoActivity reads the shared static list, so it is cleared and filled with
                // just the current bean, which pos 0 then points at. The !! throws if currentVideo
                // holds no value.
                VideoActivity.sharedVideos.clear()
                VideoActivity.sharedVideos.add(viewModel.currentVideo.value!!)
                putExtra("pos", 0)
                putExtra("_type", type)
                startActivity(this)
            }
        }
    }

    /**
     * Setting the package limits the intent to the Play Store app. If no activity can handle it,
     * startActivity throws and the catch drops the error, so the tap does nothing.
     */
    fun openPlayStore(pkg: String) {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            `package` = "com.android.vending"
        }
        try {
            startActivity(intent)
        } catch (e: Exception) { }
    }

    /**
     * Both are assigned in onCreateView; touching either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentStartBinding
    lateinit var viewModel: VideoDownloadViewModel
    /**
     * Set true in onAttach and never set back to false here; refreshAds does nothing while it is
     * false.
     */
    var attached = false

    /**
     * Created lazily in refreshAds and set to null in onDestroyView, so a new view gets a new
     * controller bound to its own bannerLayout.
     */
    var adManager: HomeAdController? = null

    var permissionHelper: RingtoneTaskHelper? = null

    val packageName: String = "downloader.twimate.twdownloader.twitterdownload.twplayer"

    /**
     * Each HomeClickListener gets this fragment and an integer code, so one listener class serves
     * all of these views.
     */
    private fun initView() {
        binding.apply {
            inputCard.setOnClickListener(HomeClickListener(this@StartFragment, 0))
            tvType.setOnClickListener(HomeClickListener(this@StartFragment, 2))
            confirmButton2.setOnClickListener(HomeClickListener(this@StartFragment, 3))
            downloadVideo.setOnClickListener(HomeClickListener(this@StartFragment, 4))
            ATInterstitialAutoAd.addPlacementId()
            // Both tabs use the same custom layout and get their titles afterwards by index: tab 0
            // shows single and tab 1 shows batch.
            val atab = homeTabs.newTab().setCustomView(R.layout.layout_tab_custom)
            homeTabs.addTab(atab)
            val btab = homeTabs.newTab().setCustomView(R.layout.layout_tab_custom)
            homeTabs.addTab(btab)
            homeTabs.getTabAt(0)?.customView?.findViewById<TextView>(R.id.title)?.setText(R.string.single)
            homeTabs.getTabAt(1)?.customView?.findViewById<TextView>(R.id.title)?.setText(R.string.batch)

            homeTabs.addOnTabSelectedListener(HomeTabListener(this@StartFragment, 1))
            tiktokUrl.setOnClickListener(UrlFieldClickListener(1))
            tiktokUrl.addTextChangedListener(UrlTextWatcher(this@StartFragment, 4))
            confirmButton3.setOnClickListener(HomeClickListener(this@StartFragment, 5))
            confirmButton4.setOnClickListener(HomeClickListener(this@StartFragment, 6))
            downloadMp3.setOnClickListener(HomeClickListener(this@StartFragment, 7))
            // MenuItem.iconTintList exists only from API 26, hence the check; the color int -1 is
            // opaque white.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val toolbarVip = toolbar.menu.findItem(R.id.menu_vip)
                toolbarVip.iconTintList = ColorStateList.valueOf(-1)
            }

            // Toolbar menu clicks go to PermissionMenuHandler, the same class that explains a
            // denied storage request.
            toolbar.setOnMenuItemClickListener(PermissionMenuHandler(this@StartFragment))
            ivSetting.setOnClickListener(HomeClickListener(this@StartFragment, 1))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoping the view model to this fragment keeps it alive when only the fragment's view is
        // recreated.
        viewModel = ViewModelProvider(this).get(VideoDownloadViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_start, container, false)

        val view = binding.root
        // A lifecycle owner is needed so the LiveData bound through vm updates the layout.
        binding.lifecycleOwner = this
        binding.vm = viewModel
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration happens in onViewCreated and is removed here, which keeps one registration
        // per view; EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().unregister(this)
        adManager = null
    }

    /**
     * Runs on the main thread. When a download is pending, the flag is cleared first so a second
     * event does not start it again, and then the current video is downloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenAdClosed(event: OpenAdClosedEvent) {
        if (viewModel.isDownloading) {
            viewModel.isDownloading = false
            (viewModel.currentVideo.value as VideoBean?)?.let {
                // The stored auto_download_res choice decides HD: 1 gives true, while 0 or an
                // unset value gives false.
                val resSpinnerIndex = TTApp.instance.getPrefInt("auto_download_res", 0)
                viewModel.startDownload(it, resSpinnerIndex == 1)
            }
        }
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        // Ads, visibility and button labels are recomputed on every resume, for example after
        // returning from a player.
        refreshAds()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent("tab_home_show")
        // Observers are tied to viewLifecycleOwner so they stop with the view. The number chooses
        // which branch of StartFragmentObserver handles each LiveData.
        viewModel.resultVisible.observe(viewLifecycleOwner, Observer(StartFragmentObserver(this, 3)))
        viewModel.isLoading.observe(viewLifecycleOwner, Observer(StartFragmentObserver(this, 4)))
        viewModel.readyState.observe(viewLifecycleOwner, Observer(StartFragmentObserver(this, 5)))
        viewModel.currentVideo.observe(viewLifecycleOwner, Observer(StartFragmentObserver(this, 6)))
        viewModel.hdSelected.observe(viewLifecycleOwner, Observer(StartFragmentObserver(this, 8)))
        viewModel.shareDialogState.observe(viewLifecycleOwner, Observer(StartFragmentObserver(this, 9)))
        viewModel.ratingDialogState.observe(viewLifecycleOwner, Observer(StartFragmentObserver(this, 10)))
        viewModel.ratingPromptState.observe(viewLifecycleOwner, Observer(StartFragmentObserver(this, 11)))
        viewModel.mp3DialogState.observe(viewLifecycleOwner, Observer(StartFragmentObserver(this, 13)))
        viewModel.progressFinished.observe(viewLifecycleOwner, Observer(StartFragmentObserver(this, 1)))
        viewModel.failState.observe(viewLifecycleOwner, Observer(StartFragmentObserver(this, 2)))
        initView()
        // Registering last means events reach a fully wired view.
        EventBus.getDefault().register(this)
    }

    // The VIP state is resolved once and cached: -1 unknown, 0 free, 1 VIP
    private fun isVip(): Boolean {
        // Any one of a lifetime purchase, an active subscription or a VIP grant gives 1. For
        // example, lifetime false and subscribed true gives 1. Once vipState is 0 or 1, it is not
        // checked again here.
        if (vipState == -1) {
            val lifetime = BillingState.isPurchased("tk_life_time")
            val subscribed = BillingState.isSubscribed()
            val granted = BillingState.hasVipGrant()
            vipState = if (!lifetime && !subscribed && !granted) 0 else 1
        }
        return vipState == 1
    }

    fun refreshAds() {
        if (!attached) {
            return
        }
        binding.apply {
            // The URL field loses focus and the soft keyboard is hidden on each resume.
            val focused = tiktokUrl
            focused.clearFocus()
            focused.context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
                val imm = it as InputMethodManager
                imm.hideSoftInputFromWindow(focused.windowToken, 0)
            }
            // The task runs in the fragment's lifecycleScope, so it is cancelled when the fragment
            // is destroyed.
            lifecycleScope.launch(block = HomeResumeTask(this@StartFragment, null))
            if (isVip()) {
                container.visibility = View.GONE
            } else {
                container.visibility = View.VISIBLE
                var showAds = true
                if (!isVip()) {
                    val manager = adManager
                    // When an ad is already showing, a new load is allowed only after
                    // native_interval milliseconds, counted as the current time minus c_2.f, with
                    // 0 meaning 30000. For example, with an interval of 0, 20000 ms blocks the
                    // load and 40000 ms allows it. With no manager, or nothing showing, loading
                    // goes ahead.
                    if (manager != null && (manager.nativeShowing || manager.bannerShown)) {
                        val period = System.currentTimeMillis() - com.bumptech.glide.c_2.f
                        val nativeFreqMs = AppGlobals.remoteConfig().store.getLong("native_interval")
                        showAds = period > (if (nativeFreqMs == 0L) 30000L else nativeFreqMs)
                    }
                } else {
                    container.visibility = View.GONE
                    showAds = false
                }

                if (showAds) {
                    if (adManager == null) {
                        adManager = HomeAdController(bannerLayout, this@StartFragment.requireActivity())
                    }
                    adManager?.let {
                        // The state callback is reattached on every resume, pointing the
                        // controller at branch 0 of StartFragmentObserver.
                        it.onStateChanged = StartFragmentObserver(this@StartFragment, 0)
                        // Both loading flags are set before requesting, so a later resume skips
                        // loading while either flag is still set.
                        if (!isVip() && !(it.nativeLoading || it.bannerLoading)) {
                            it.bannerLoading = true
                            it.nativeLoading = true
                            ATNative.entryAdScenario("YOUR_NATIVE_PLACEMENT_ID", "")
                            val adActivity = it.activity
                            // The native loader and the banner view are created once per
                            // controller and reused by later requests.
                            if (it.atNative == null) {
                                it.atNative = ATNative(adActivity, "YOUR_NATIVE_PLACEMENT_ID", HomeAdListener(it))
                            }
                            val localExtra = HashMap<String, Any>()
                            val displayMetrics = AppGlobals.appContext().resources.displayMetrics
                            // dp are converted to pixels with rounding: at density 2.75 the width
                            // is 320*2.75+0.5=880.5, giving 880, and the height is
                            // 250*2.75+0.5=688.
                            localExtra["key_width"] = (displayMetrics.density * 320 + 0.5f).toInt()
                            val displayMetrics1 = AppGlobals.appContext().resources.displayMetrics
                            localExtra["key_height"] = (displayMetrics1.density * 250 + 0.5f).toInt()
                            it.atNative?.setLocalExtra(localExtra)
                            it.atNative?.makeAdRequest()
                            it.bannerLoading = true
                            ATBannerView.entryAdScenario("YOUR_BANNER_PLACEMENT_ID", "s_banner_home")
                            if (it.bannerView == null) {
                                val banner = ATBannerView(adActivity)
                                it.bannerView = banner
                                banner.setPlacementId("YOUR_BANNER_PLACEMENT_ID")
                                it.bannerView?.setBannerAdListener(HomeAdListener(it))
                            }
                            it.bannerView?.loadAd()
                        }
                    }
                }
            }
            // VIP users get the preview card. Other users see the input card only while a native
            // ad or banner is showing, and never the preview card.
            if (isVip()) {
                inputCard.visibility = View.GONE
                previewCard.visibility = View.VISIBLE
            } else {
                val adm = adManager
                if (adm != null && (adm.nativeShowing || adm.bannerShown)) {
                    inputCard.visibility = View.VISIBLE
                } else {
                    inputCard.visibility = View.GONE
                }
                previewCard.visibility = View.GONE
            }
            // The button states come from the disk: an existing mp3 switches downloadMp3 to play.
            // The video counts as saved if either videoFile or savedVideoFile(0, id) exists, and
            // then the close icon shows and the label reads play.
            viewModel.currentVideo.value?.let {
                val label = it.video_id
                label?.let { s ->
                    val fe = FileHelper.mp3File(requireContext(), it.video_id!!)
                    if (fe.exists()) {
                        requireActivity().viewAd(downloadMp3)
                        viewModel.mp3Text.value = getString(R.string.play)
                    } else {
                        requireActivity().viewAd2(downloadMp3)
                        viewModel.mp3Text.value = getString(R.string.mp3)
                    }
                    val f = FileHelper.videoFile(requireContext(), it.video_id!!)
                    if (f.exists() || FileHelper.savedVideoFile(0, s).exists()) {
                        closeIcon.visibility = View.VISIBLE
                        requireActivity().viewAd(downloadVideo)
                        viewModel.downloadText.value = getString(R.string.play)
                    } else {
                        closeIcon.visibility = View.GONE
                        requireActivity().viewAd2(downloadVideo)
                        viewModel.downloadText.value = getString(R.string.download)
                    }
                }
            }
        }
    }

}
