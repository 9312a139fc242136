/*
 * Plays the first media file of a VAST ad on a SurfaceView, with a loading spinner until the
 * player is prepared and a mute toggle afterwards. initByVast stores the VAST, creates the event
 * tracker and calls initMediaPlayer, which only prepares once the surface is valid, so
 * surfaceCreated calls it again. Once prepared, playback seeks to lastPlayPos and a Timer polls
 * progress each second, sending quartile events to the tracker and seconds left to
 * onVideoTimeLeftListener. pause and surfaceDestroyed save the position, resume builds a new
 * player, and stop releases the player and ends polling.
 */
package com.melrenia.rtb.vast3

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.google.gson.Gson
import com.melrenia.rtb.R
import com.melrenia.rtb.util.DpUtil
import com.melrenia.rtb.util.MyLog
import com.melrenia.rtb.vast3.model.VAST
import java.util.Timer
import java.util.TimerTask

class VASTPlayer : FrameLayout, SurfaceHolder.Callback {

    private val loading: ProgressBar
    private val muteView: ImageView
    private val surfaceView: SurfaceView

    /**
     * Kept outside the player so initMediaPlayer can reapply it to each new MediaPlayer.
     */
    private var isMute = false
    /**
     * Kept so players created later inherit the looping setting.
     */
    private var isVideoLooping = false
    /**
     * Playback position in milliseconds.
     */
    private var lastPlayPos = 0
    private var mediaPlayer: MediaPlayer? = null
    private var vast: VAST? = null
    private var vastEventTracking: VASTEventTracking? = null

    /**
     * startDetectProgress always cancels and replaces this instance before scheduling.
     */
    private var timer: Timer? = Timer()
    /**
     * Milliseconds, used as both the first delay and the period of progress polling.
     */
    private val detectDelay = 1000

    /**
     * Receives whole seconds left and is invoked from the Timer's background thread.
     */
    var onVideoTimeLeftListener: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.mvs_rtb_vast_player, this)
        loading = findViewById(R.id.loading)!!
        surfaceView = findViewById(R.id.surface_player)!!
        surfaceView.holder.addCallback(this)
        muteView = findViewById(R.id.mute)!!
        // With no player yet, only the flag and icon change, and initMediaPlayer applies the muted
        // volume later.
        muteView.setOnClickListener {
            if (isMute) {
                isMute = false
                mediaPlayer?.setVolume(1.0f, 1.0f)
                muteView.setImageResource(R.drawable.mvs_rtb_ic_unmute)
                vastEventTracking?.onUnMute()
            } else {
                isMute = true
                mediaPlayer?.setVolume(0.0f, 0.0f)
                muteView.setImageResource(R.drawable.mvs_rtb_ic_mute)
                vastEventTracking?.onMute()
            }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        inflate(getContext(), R.layout.mvs_rtb_vast_player, this)
        loading = findViewById(R.id.loading)!!
        surfaceView = findViewById(R.id.surface_player)!!
        surfaceView.holder.addCallback(this)
        muteView = findViewById(R.id.mute)!!
        muteView.setOnClickListener {
            if (isMute) {
                isMute = false
                mediaPlayer?.setVolume(1.0f, 1.0f)
                muteView.setImageResource(R.drawable.mvs_rtb_ic_unmute)
                vastEventTracking?.onUnMute()
            } else {
                isMute = true
                mediaPlayer?.setVolume(0.0f, 0.0f)
                muteView.setImageResource(R.drawable.mvs_rtb_ic_mute)
                vastEventTracking?.onMute()
            }
        }
    }

    private fun initEventListener() {
        // The tracker acts as completion, error, size-change and click listener, so it must exist
        // before this runs.
        mediaPlayer?.setOnCompletionListener(vastEventTracking)
        mediaPlayer?.setOnErrorListener(vastEventTracking)
        mediaPlayer?.setOnVideoSizeChangedListener(vastEventTracking)
        surfaceView.setOnClickListener(vastEventTracking)
    }

    private fun initMediaPlayer() {
        loading.visibility = View.VISIBLE
        // Releases any earlier player so resume and surfaceCreated do not leave two players alive.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        mediaPlayer?.isLooping = isVideoLooping
        mediaPlayer?.setScreenOnWhilePlaying(true)
        if (isMute) mediaPlayer?.setVolume(0.0f, 0.0f)
        initEventListener()
        // Without a valid surface this returns with the spinner still showing, and surfaceCreated
        // calls again once the surface exists.
        if (!surfaceView.holder.surface.isValid) {
            return
        }
        mediaPlayer?.setSurface(surfaceView.holder.surface)
        val url = vast?.ad?.get(0)?.inLine?.creatives?.creative?.get(0)?.linear?.mediaFiles?.mediaFiles?.get(0)?.value
        MyLog.d("vast is ${Gson().toJson(vast)}")
        MyLog.d("vast video url is $url")
        url ?: return

        mediaPlayer?.setDataSource(url)
        try {
            // Wrapped so that a failure to set the scaling mode does not stop preparation.
            mediaPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mediaPlayer?.prepareAsync()
        mediaPlayer?.setOnPreparedListener { player ->
            mediaPlayer?.start()
            // Resumes from the position saved in pause or surfaceDestroyed, but only when that position
            // lies inside the clip.
            if ((mediaPlayer?.duration ?: 0) > lastPlayPos) {
                mediaPlayer?.seekTo(lastPlayPos)
            }
            vastEventTracking?.onPrepared(player)
            vastEventTracking?.onVideoStart()
            // Polling starts only after preparation, so no progress is reported while loading.
            startDetectProgress()
            loading.visibility = View.GONE
            muteView.visibility = View.VISIBLE
        }
    }

    private fun startDetectProgress() {
        timer?.cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                try {
                    // Both durations are read again on every tick.
                    val toDurationStr = vast?.ad?.get(0)?.inLine?.creatives?.creative?.get(0)?.linear?.duration
                    val toDuration = VASTUtil.parseDuration2MillSecond(toDurationStr)
                    val duration = mediaPlayer?.duration ?: 0
                    val currentPosition = mediaPlayer?.currentPosition
                    // Falls back to the player's duration when the VAST duration is missing
                    val getDuration = if (toDuration == 0) duration else toDuration
                    if (currentPosition == null || getDuration == 0) {
                        onVideoTimeLeftListener?.invoke(0)
                        return
                    }
                    // Example: a VAST duration of "00:00:30" gives 30000; at 8000 ms, progress is
                    // about 0.27, so first quartile fires, and it fires again on every tick in
                    // that band.
                    val progress = currentPosition.toFloat() / getDuration
                    if (progress > 0.25 && progress < 0.5) {
                        vastEventTracking?.onProgressFirstQuartile()
                    } else if (progress > 0.5 && progress < 0.75) {
                        vastEventTracking?.onProgressMidpoint()
                    } else if (progress > 0.75 && progress < 1.0f) {
                        vastEventTracking?.onProgressThirdQuartile()
                    } else if (progress >= 1.0f) {
                        vastEventTracking?.onProgressComplete()
                        // Cancelling from inside the task ends the ticks after completion is
                        // reported.
                        timer?.cancel()
                        timer = null
                    }
                    // Uses the smaller of the VAST and player durations; with 30000 and 28000 at
                    // position 8000, (28000 - 8000) / 1000 gives 20 seconds.
                    val videoTimeMin = ((if (getDuration > duration) duration else getDuration) - currentPosition) / 1000
                    onVideoTimeLeftListener?.invoke(if (videoTimeMin < 0) 0 else videoTimeMin)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, detectDelay.toLong(), detectDelay.toLong())
    }

    private fun stopDetectProgress() {
        timer?.cancel()
        timer = null
    }

    private fun resetSurfaceViewLayout() {
        // Reads the declared size of the same first media file whose URL initMediaPlayer uses.
        val videoWidth = vast?.ad?.get(0)?.inLine?.creatives?.creative?.get(0)?.linear?.mediaFiles?.mediaFiles?.get(0)?.width
        val videoHeight = vast?.ad?.get(0)?.inLine?.creatives?.creative?.get(0)?.linear?.mediaFiles?.mediaFiles?.get(0)?.height
        // The layout stays untouched when either dimension is missing or zero, which also prevents
        // division by zero.
        if (videoWidth == null || videoHeight == null || videoWidth == 0 || videoHeight == 0) {
            return
        }

        val aspectRatio = videoWidth.toFloat() / videoHeight
        val outWidth = DpUtil.dp2px(getContext(), 320)

        val params = surfaceView.layoutParams
        params.width = outWidth
        // Example: 1280x720 gives a ratio of about 1.78, so the height is the 320dp width in
        // pixels divided by 1.78.
        params.height = (outWidth / aspectRatio).toInt()
        surfaceView.layoutParams = params
    }

    /**
     * The tracker is created before initMediaPlayer because initEventListener registers it, and an
     * impression is reported even when the surface is not ready yet.
     */
    fun initByVast(vastModel: VASTModel) {
        MyLog.d("vast model is ${Gson().toJson(vastModel)}")
        vast = vastModel.vast
        if (vast == null) {
            MyLog.e("VASTPlayer get vast null !")
            return
        }

        vastEventTracking = VASTEventTracking(vastModel)
        initMediaPlayer()
        resetSurfaceViewLayout()
        vastEventTracking?.onImpression()
    }

    override fun onVisibilityChanged(changedView: View, i: Int) {
        super.onVisibilityChanged(changedView, i)
    }

    fun pause() {
        // Saves the position so the player built later by resume seeks back to it.
        mediaPlayer?.let { lastPlayPos = it.currentPosition }
        mediaPlayer?.pause()
        vastEventTracking?.onVideoPause()
    }

    fun resume() {
        // Builds a fresh player. Playback restarts at lastPlayPos, which pause and surfaceDestroyed
        // update.
        initMediaPlayer()
    }

    fun setVideoLoop(isVideoLooping: Boolean) {
        // Sets the current player and the flag, so later players keep the setting.
        mediaPlayer?.isLooping = isVideoLooping
        this.isVideoLooping = isVideoLooping
    }

    fun stop() {
        // Progress polling is stopped as well, so no events follow the stop event.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        stopDetectProgress()
        vastEventTracking?.onVideoStop()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        initMediaPlayer()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Saved so that a later surfaceCreated or resume restarts at this point; with no player it
        // resets to 0.
        lastPlayPos = mediaPlayer?.currentPosition ?: 0
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        stopDetectProgress()
    }
}
