/*
 * Shows a creator's video list for multi-selection and runs batch downloads of the chosen videos.
 * onCreate reads the author id, request type and an optional JSON video list from the intent. It
 * fills the VideoDownloadViewModel and wires up the adapter, the observers and load-more paging.
 * startBatchDownload queues the selected videos and starts ProcessQueue in a coroutine. It then
 * shows a progress dialog bound to the same view model and, for non-VIP users, an ad.
 */
package downloader.tk.userinterface.batch

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ads.InterstitialManager
import app.ads.RewardVideoManager
import app.batch.BatchDownloadClickListener
import app.batch.BatchDownloadObserver
import app.batch.ConfirmClickListener
import app.binding.DownloadProgressBaseBinding
import app.binding.DownloadProgressBinding
import app.batch.ProcessQueue
import app.batch.VideoDownloadViewModel
import app.binding.RefreshListBinding
import app.dispatch.ClickListener
import app.holders.AppContext
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.google.gson.Gson
import com.google.gson.JsonArray
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.TTApp
import downloader.tk.model.VideoBean
import billing.BillingState
import kotlinx.coroutines.launch
import prefs.PrefsUtil
import base.BaseActivity

class BatchDownloadActivity2 : BaseActivity(1) {
    lateinit var viewModel: VideoDownloadViewModel
    lateinit var binding : RefreshListBinding

    /**
     * Both the queue and the dialog read the same view model, so the progress UI follows
     * ProcessQueue's updates to it.
     */
    fun startBatchDownload() {
        viewModel.downloadingLive.setValue(true)
        val pendingVideos = viewModel.pendingVideos
        // Clearing first keeps a second run from adding the same videos again; the index restarts
        // at 0.
        pendingVideos.clear()
        viewModel.downloadIndex = DEFAULT_MODE

        viewModel.videos.forEach { video ->
            if (video.is_selected && video.video_url != null) {
                pendingVideos.add(video)
            }
        }

        // The total counts only the queued videos: with 5 ticked and one lacking a URL, it is 4.
        viewModel.totalLive.setValue(pendingVideos.size)

        // The queue runs in the view model's coroutine scope, so it keeps going while the dialog
        // is built below.
        PrefsUtil.viewModelScope(viewModel).launch {
            ProcessQueue(viewModel).run()
        }

        val dialog = Dialog(this)
        val binding2 = DownloadProgressBaseBinding.NONE
        val progressBinding = DataBindingUtil.inflate<DownloadProgressBinding>(
                LayoutInflater.from(this), R.layout.dialog_batch_downloading, null, false
            )

        dialog.setContentView(progressBinding.root)
        progressBinding.setLifecycleOwner(this)
        progressBinding.setViewModel(viewModel)
        dialog.setCanceledOnTouchOutside(false)
        // With outside taps and back disabled, the dialog can be left only through its own
        // buttons.
        dialog.setCancelable(false)
        progressBinding.cancel.setOnClickListener(ConfirmClickListener(this, viewModel, dialog))
        progressBinding.close.setOnClickListener(ClickListener(3, viewModel, dialog))
        progressBinding.viewDownloadsButton.setOnClickListener(ConfirmClickListener(dialog, this, viewModel))
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)

        // On a 1080-pixel-wide screen the dialog is 972 pixels wide; -2 is WRAP_CONTENT for the
        // height.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog.window?.setLayout(width, -2)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        TTApp.instance
        // The flag is written on every batch start, not just the first.
        PrefsUtil.getPrefs(AppContext.get()).edit().putBoolean("has_free_batch_download", true).apply()

        // 会员状态未知时根据购买记录计算并缓存
        val isVip = when {
            BillingState.state != -1 -> BillingState.state == 1
            PrefsUtil.isPurchased("tk_life_time") or PrefsUtil.hasSubscription() or PrefsUtil.hasPremium() -> {
                BillingState.state = 1
                true
            }
            else -> {
                BillingState.state = 0
                false
            }
        }

        // 非会员：先尝试激励视频，未展示时改用插页广告
        if (!isVip) {
            // If the reward video is not shown, the interstitial is tried instead.
            if (!RewardVideoManager.showRewardVideo(this, "s_reward_batch_download", null)) {
                InterstitialManager.showInterstitialWithDefaults(
                    this, "YOUR_PLACEMENT_ID", "s_inter_batch_download", null, 16
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate<RefreshListBinding>(
            layoutInflater, R.layout.activity_batch_download2, null, false
        )
        setContentView(binding.root)
        binding.setLifecycleOwner(this)

        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val modelClass = VideoDownloadViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key matches ViewModelProvider's default key, so this is the same instance a default
        // lookup would return.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java)
        binding.setState(viewModel)

        // A missing author_id becomes an empty string, and the activity then closes at the check
        // below.
        val query = intent.getStringExtra("author_id").orEmpty()
        viewModel.query = query
        // When req_type is absent, sourceType falls back to 0.
        viewModel.sourceType = intent.getIntExtra("req_type", DEFAULT_MODE)

        val json = intent.getStringExtra("list")

        val list = ArrayList<VideoBean>()

        if (!json.isNullOrEmpty()) {
            // Each array element is parsed into its own VideoBean, in array order.
            val jsonArray = Gson().fromJson(json, JsonArray::class.java)
            jsonArray?.forEach { json ->
                val data = Gson().fromJson(json, VideoBean::class.java)
                list.add(data)
            }
        }

        if (query.isEmpty()) {
            finish()
            return
        }

        // A list passed in the intent is used directly, so no load is needed. Otherwise the first
        // page is fetched.
        if (list.isNotEmpty()){
            viewModel.onVideosLoaded(list)
        }else {
            viewModel.loadVideoListIfIdle()
        }

        // (position, checked): the selected count follows each tick.
        viewModel.adapter.source = { _: Int, checked: Boolean ->
            val count = viewModel.selectedCountLive.value ?: 0
            viewModel.selectedCountLive.value = if (checked) count + 1 else count - 1
        }

        // The count and loading LiveData are observed with this activity as lifecycle owner.
        viewModel.selectedCountLive.observe(this, Observer<Int>(BatchDownloadObserver(this, DEFAULT_MODE)))
        viewModel.loadingLive.observe(this, Observer<Boolean>(BatchDownloadObserver(this, 1)))
        binding.backButton.setOnClickListener(BatchDownloadClickListener(this, DEFAULT_MODE))
        binding.toolbar.setNavigationOnClickListener(BatchDownloadClickListener(this, 1))
        val name = "@" + viewModel.query

        binding.toolbar.setTitle(name)
        binding.titleText.setText(name)

        binding.recyclerView.setAdapter(viewModel.adapter)
        // This refreshes rows for any videos the view model already holds, starting at position 0.
        viewModel.adapter.notifyItemRangeChanged(DEFAULT_MODE, viewModel.videos.size)

        binding.refreshLayout.apply {
            // Pull-to-refresh is off, so paging happens only through load-more.
            setEnableRefresh(false)
            // Pulling up at the end of the list loads the next page.
            setOnLoadMoreListener { viewModel.loadVideoListIfIdle() }
        }

        binding.actionButton.setOnClickListener(BatchDownloadClickListener(this, 2))

        binding.recyclerView.addOnScrollListener(ListEndScrollListener(this, 1))

        ATInterstitialAutoAd.entryAdScenario("YOUR_PLACEMENT_ID", "s_inter_batch_download")

    }

    companion object {
        /**
         * 0 is used as the queue's start index, the default req_type and the mode argument for the
         * listeners and observer.
         */
        const val DEFAULT_MODE = 0
    }
}
