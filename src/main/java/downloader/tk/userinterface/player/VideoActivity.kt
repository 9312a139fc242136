/*
 * Plays one item from a list of downloaded items, either as video or as audio with a cover image,
 * with an ExoPlayer. onCreate copies the static sharedVideos list, picks the index from the "pos"
 * extra, then builds the player, the cover, the listeners and the hide timer in that order. Two
 * java.util.Timer objects drive ActivityTimerTask: a repeating one in mode 1 and a one-shot one in
 * mode 0. On leaving, finish() may show an interstitial to non-premium users. onDestroy releases
 * the player, stops the timers and the animator, and empties sharedVideos, so it must be filled
 * again before each launch.
 */
package downloader.tk.userinterface.player

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import videoplayer.ActivityTimerTask
import videoplayer.PlayerEventListener
import videoplayer.PlayerViewModel
import videoplayer.SeekBarListener
import videoplayer.ToolbarClickListener
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.VideoBean
import billing.BillingState
import downloader.tk.billing.PayActivity
import app.files.FileHelper
import analytics.Analytics
import kotlinx.coroutines.launch
import app.holders.AppContext
import prefs.PrefsUtil
import app.ads.InterstitialManager
import base.BaseActivity
import app.binding.VideoPlayerBindingBase
import java.io.File
import java.util.Timer

class VideoActivity : BaseActivity(1) {
    /**
     * Null after every release, so preparePlayback can tell that initPlayer must build a new
     * instance.
     */
    @JvmField
    var player: ExoPlayer? = null
    lateinit var binding: VideoPlayerBindingBase
    @JvmField
    var video: VideoBean? = null
    @JvmField
    var playType = 0  // 1=视频，其余播放音乐，2 时封面旋转
    @JvmField
    var hideTimer: Timer? = null
    /**
     * When true, finish() skips the premium and interstitial checks and closes at once.
     */
    var exiting = false
    var rotateAnimator: ValueAnimator? = null
    @JvmField
    var mediaFile: File? = null
    @JvmField
    var position = 0  // 当前播放的视频索引
    /**
     * Set again in onCreate; finish() compares against it to measure the time spent on this
     * screen.
     */
    var startTime = System.currentTimeMillis()
    var progressTimer: Timer? = null
    lateinit var viewModel: PlayerViewModel
    /**
     * Local copy, so navigation keeps working after sharedVideos is cleared by another instance's
     * onDestroy.
     */
    @JvmField
    val videoList = ArrayList<VideoBean>()

    /**
     * On RESULT_OK with a "new_video_path" extra, the player is released and rebuilt for the
     * current item; the file is found again from the item's video_id.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            result.data?.getStringExtra("new_video_path")?.let { newVideoPath ->
                video?.let { video ->
                    // 重新初始化播放器并播放
                    player?.release()
                    player = null
                    // With player now null, this goes through initPlayer, which adds a fresh
                    // listener and restarts progressTimer before preparing.
                    preparePlayback()
                }
            }
        }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis() // 记录 Activity 启动时间
        // 必须复制列表，因为 sharedVideos 会在 onDestroy() 中被清空
        videoList.clear()
        videoList.addAll(sharedVideos)
        if (videoList.isEmpty()) {
            finish()
            return
        }
        // pos must be a valid index into videoList; this line runs before the try block below.
        position = intent.getIntExtra("pos", 0)
        video = videoList[position]
        playType = intent.getIntExtra("_type", 0)
        // Any exception during setup closes the screen instead of leaving a half-built player.
        try {
            // 使用 DataBindingUtil 拆分绑定步骤
            binding = DataBindingUtil.setContentView(this, R.layout.activity_video)
            binding.lifecycleOwner = this
            // ViewModel 初始化
            viewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
            binding.mViewModel = viewModel

            // 初始化播放器
            initPlayer()
            updateCover()
            setupListeners()
            scheduleHide()
            Analytics.logEvent("player_show")
        } catch (e: Exception) {
            e.printStackTrace()
            finish()  // 如果初始化失败，关闭Activity
        }
        // Uses the same placement and scenario ids that finish() passes to showInterstitial.
        ATInterstitialAutoAd.entryAdScenario("YOUR_PLACEMENT_ID", "s_inter_player_page_finish")



    }

    /**
     * For audio modes, prefers a local images/<video_id>/music.png under filesDir and falls back
     * to the item's music_cover; the directory is created on first use. Volume is copied into the
     * view model, or 0 when there is no player.
     */
    fun updateCover() {
        if (playType != 1) {
            try {
                var filePath = video?.video_id ?: ""
                var cull = File(filesDir, "images/$filePath/music.png")
                if(cull?.parentFile?.exists()==false){
                    cull.parentFile?.mkdirs()
                }
                viewModel.coverUrl.value = if (cull.exists()) Uri.fromFile(cull).toString() else video?.music_cover
            } catch (e: Exception) {
            }
            binding.thumbnail.visibility = View.VISIBLE
            binding.muteButton.visibility = View.VISIBLE
            binding.previousButton.visibility = View.GONE
        }
        viewModel.volume = player?.volume ?: 0f
    }

    /**
     * A player is built only when none exists. The progress task first runs after 10 ms and then
     * every 500 ms.
     */
    fun initPlayer() {
        if (player == null) {
            val builder = ExoPlayer.Builder(this)
            player = builder.build()
            binding.playerView.player = player
        }
        player?.addListener(PlayerEventListener(this))
        player?.setPlayWhenReady(true)
        preparePlayback()
        progressTimer?.cancel()
        progressTimer = Timer()
        progressTimer!!.schedule(ActivityTimerTask(this, 1), 10, 500)
    }

    /**
     * Video mode uses FileHelper.videoFile; other modes use
     * <externalFilesDir>/<video_id>/music.mp3.
     */
    fun preparePlayback() {
        if (player == null) {
            initPlayer()
        }
        if (playType == 1) {
            binding.playerView.visibility = View.VISIBLE
        } else {
            binding.thumbnail.visibility = View.VISIBLE
        }
        val videoId = video?.video_id ?: ""
        val file: File?
        if (playType == 1) {
            file = FileHelper.videoFile(this, videoId)
        } else {
            file = File(getExternalFilesDir(null), videoId + "/music.mp3")
            if (file.parentFile?.exists() != true) {
                file.parentFile?.mkdirs()
            }
        }
        mediaFile = file
        // A missing file shows a toast, sets playingState 0 and errorState 1, releases the player
        // and hides the media view, leaving player null.
        if (file != null && !file.exists()) {
            val message = getString(R.string.file_not_exist)
            try {
                Toast.makeText(AppContext.context(), message, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
            }
            viewModel.playingState.value = 0
            viewModel.errorState.value = 1
            player?.release()
            player = null
            if (playType == 1) {
                binding.playerView.visibility = View.INVISIBLE
            } else {
                binding.thumbnail.visibility = View.GONE
            }
            return
        }
        // The URI is built from a plain filesystem path, without a file scheme.
        val uri = Uri.parse(mediaFile?.absolutePath)
        val entryBuilder = MediaItem.Builder()
        entryBuilder.setUri(uri)
        val mediaEntry = entryBuilder.build()
        player?.let { controller ->
            // 用当前文件替换整个播放列表
            val items = listOf(mediaEntry)
            // Replaces any earlier item, so the player always holds exactly one entry.
            controller.setMediaItems(items)
        }
        player?.prepare()
        player?.play()
    }

    /**
     * In mode 2 the thumbnail turns 360 degrees every 5000 ms, which is 72 degrees per second,
     * with linear timing and no end. Each button gets a ToolbarClickListener with its own code,
     * from 0 to 7.
     */
    fun setupListeners() {
        if (playType == 2) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
                addUpdateListener { animation ->
                    binding.thumbnail.rotation = animation.animatedValue as Float
                }
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
                duration = 5000
                start()
            }
        }
        binding.muteButton.setOnClickListener(ToolbarClickListener(this, 0))
        updateNavButtons()
        binding.downloadButton.setOnClickListener(ToolbarClickListener(this, 1))
        binding.playButton.setOnClickListener(ToolbarClickListener(this, 2))
        binding.authorAvatar.setOnClickListener(ToolbarClickListener(this, 3))
        binding.fullscreenButton.setOnClickListener(ToolbarClickListener(this, 4))
        binding.progressContainer.setOnClickListener(ToolbarClickListener(this, 5))
        binding.previousButton.setOnClickListener(ToolbarClickListener(this, 6))
        binding.shareButton.setOnClickListener(ToolbarClickListener(this, 7))

        // A replay request seeks to the start and resumes playback.
        viewModel.replayEvent.observe(this) {
            player?.let {
                it.seekTo(0)
                it.setPlayWhenReady(true)
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(SeekBarListener(this))
    }

    /**
     * downloadButton is hidden on the first item and playButton on the last. For example, with 3
     * items and position 2, 2 >= 3-1, so playButton hides; with a single item, both hide.
     */
    fun updateNavButtons() {
        if (position <= 0) {
            binding.downloadButton.visibility = View.INVISIBLE  // 隐藏
        } else {
            binding.downloadButton.visibility = View.VISIBLE   // 显示

        }
        if (position >= videoList.size - 1) {
            binding.playButton.visibility = View.INVISIBLE
        } else {
            binding.playButton.visibility = View.VISIBLE
        }
    }

    /**
     * Cancels any pending hide, then schedules a single ActivityTimerTask in mode 0 after 3000 ms.
     */
    fun scheduleHide() {
        hideTimer?.cancel()
        hideTimer=null
        hideTimer = Timer()
        hideTimer!!.schedule(ActivityTimerTask(this, 0), 3000)
    }

    fun hideControls() {
        // Controls are hidden only in video mode; the audio modes keep them.
        if (playType != 1) return

        binding.controlsLayout.visibility = View.GONE
        binding.shareButton.visibility=View.GONE
        binding.authorAvatar.visibility=View.GONE
        binding.fullscreenButton.visibility=View.GONE
        binding.nextButton.visibility=View.GONE
        binding.previousButton.visibility=View.GONE
    }

    override fun onResume() {
        super.onResume()
        // The premium check runs in a coroutine tied to this activity's lifecycle.
        lifecycleScope.launch {
            val premiumUser=BillingState.isPremiumUser()
            // Premium users see no ad_loading_parent and get the ic_download icon. Others see it,
            // and tapping it opens PayActivity with from=ads.
            if (premiumUser) {
                findViewById<View>(R.id.ad_loading_parent)?.isVisible = false

                binding.downloadButton.setIconResource(R.drawable.ic_download)
            } else {
                findViewById<View>(R.id.ad_loading_parent)?.isVisible = true
                binding.downloadButton.setIconResource(R.drawable.down_icon)
                findViewById<View>(R.id.ad_loading_parent)?.setOnClickListener {
                    val intent= Intent(this@VideoActivity, PayActivity::class.java)
                    intent.putExtra("from","ads")
                    startActivity(intent)
                }
            }


        }

    }
    override fun onPause() {
        super.onPause()
        // Pausing only stops playback; the player and its position are kept until onDestroy.
        player?.setPlayWhenReady(false)
        AppContext.context()
    }

    override fun onDestroy() {
        try {
            player?.release()
            player  = null
        } catch (e: Exception) {
        }
        // Timers run on their own threads, so they are cancelled here to stop tasks that touch a
        // destroyed activity.
        progressTimer?.cancel()
        progressTimer = null
        hideTimer?.cancel()
        hideTimer = null
        rotateAnimator?.cancel()
        rotateAnimator = null
        super.onDestroy()
        // Cleared after super.onDestroy; videoList has already kept its own copy.
        sharedVideos.clear()
    }

    override fun finish() {
        if (!exiting) {
            // A BillingState.state of -1 is resolved from the lifetime, week and year flags in
            // prefs and stored as 1 or 0, so later calls skip the prefs.
            var userPremium =
                when (BillingState.state) {
                    -1 -> {
                        val lifetime = PrefsUtil.getBoolean("tk_life_time")
                        val week = PrefsUtil.isWeekUser()
                        val year = PrefsUtil.isYearUser()
                        (lifetime || week || year)
                            .also {
                                BillingState.state = if (it) 1 else 0
                            }
                    }

                    else -> BillingState.state == 1
                }

            if (!userPremium) {
                val interval = FirebaseRemoteConfig.getInstance().getLong("inter_play_interval")
                // An interval of 0 means 30000 ms. For example, after 45 s on screen 45000 >
                // 30000, so an ad is tried; after 20 s the screen closes directly.
                if ((System.currentTimeMillis() - startTime) > (if (interval == 0L) 30000L else interval)
                ) {
                    // If the ad shows, the callback closes the screen afterwards; if
                    // showInterstitial returns false, it closes now.
                    if (!InterstitialManager.showInterstitial(
                            this,
                            "YOUR_PLACEMENT_ID",
                            false,
                            "s_inter_player_page_finish"
                        ) {
                            super.finish()
                        }
                    ) {
                        super.finish()
                    }

                } else {
                    super.finish()
                }
                // Returns so the final super.finish() is not called a second time.
                return

            }
        }
        super.finish()
    }

    /**
     * Filled by the caller before starting this activity; onCreate finishes immediately when it is
     * empty.
     */
    companion object {
        @JvmField
        val sharedVideos = ArrayList<VideoBean>()
    }
}
