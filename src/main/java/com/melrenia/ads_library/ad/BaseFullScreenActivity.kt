/*
 * Runs a full-screen ad screen: it reads the ad placement id from the launching intent and sets up
 * a YouTube player view with a custom control layout that holds a mute button. Subclasses call
 * initVideoPlayer with their player view after onCreate. The player is muted once it is ready, and
 * isMute follows that state so each tap flips the sound and swaps the icon.
 */
package com.melrenia.ads_library.ad

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.melrenia.ads_library.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * 描述：视频全屏播放
 */
open class BaseFullScreenActivity : AppCompatActivity() {
    var adPlaceId = ""
    var isMute = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "ad_place_id" extra leaves the id as an empty string.
        adPlaceId = intent.getStringExtra("ad_place_id") ?: ""
    }

    fun initVideoPlayer(youtubePlayerView: YouTubePlayerView) {
        val resource = R.layout.ads_video_controller_ui
        val playerUiController = youtubePlayerView.inflateCustomPlayerUi(resource)
        // The callback runs once the player is ready, so playback always starts muted.
        youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                youTubePlayer.mute()
                isMute = true
            }
        })
        // The custom layout must contain an ImageView with id mute, or the non-null assertion
        // throws.
        val mute = playerUiController.findViewById<ImageView>(R.id.mute)!!
        mute.setOnClickListener {
            youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    if (isMute) {
                        youTubePlayer.unMute()
                        mute.setImageResource(R.drawable.ic_round_volume_up_24)
                    } else {
                        youTubePlayer.mute()
                        mute.setImageResource(R.drawable.ic_round_volume_off_24)
                    }
                    // The flag is flipped inside the ready callback, after the player call, so it
                    // changes only when the player has acted on it.
                    isMute = !isMute
                }
            })
        }
    }

}
