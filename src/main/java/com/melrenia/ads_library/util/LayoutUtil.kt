/*
 * Provides data binding adapters for the videoUrl, imgIconUrl and imgUrl attributes. They load a
 * YouTube video into a player view, or an image into an ImageView through Glide. Each adapter does
 * nothing when the view is not VISIBLE or the URL is null, which leaves earlier content in place.
 * Errors are printed rather than thrown.
 */
package com.melrenia.ads_library.util

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

object LayoutUtil {

    @BindingAdapter("videoUrl")
    @JvmStatic
    fun setVideoUrl(view: YouTubePlayerView, url: String?) {
        //非表示の場合はロード処理を行わない
        if (view.visibility != View.VISIBLE) {
            return
        }

        // The video id comes from CommonUtil.getVideoIdByUrl; a parse failure becomes null, and
        // then nothing is loaded.
        url?.let {
            (try { CommonUtil.getVideoIdByUrl(it) } catch (e: Exception) { e.printStackTrace(); null })?.let { videoId ->
                try {
                    // cueVideo in onReady loads the video at 0 seconds without starting playback;
                    // controls(0) builds the player without its on-screen controls.
                    view.initialize(object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            youTubePlayer.cueVideo(videoId, 0f)
                        }
                    }, IFramePlayerOptions.Builder().controls(0).build())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @BindingAdapter("imgIconUrl")
    @JvmStatic
    fun setIconImgUrl(view: ImageView, url: String?) {
        //非表示の場合はロード処理を行わない
        if (view.visibility != View.VISIBLE) {
            return
        }

        url?.let {
            try {
                // The suffix is appended to the URL text as is, with no separator or encoding
                // added.
                Glide.with(view.context)
                    .load("${url}=w192-h192-rw")
                    .into(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @BindingAdapter("imgUrl")
    @JvmStatic
    fun setImgUrl(view: ImageView, url: String?) {
        //非表示の場合はロード処理を行わない
        if (view.visibility != View.VISIBLE) {
            return
        }
        url?.let {
            try {
                Glide.with(view.context)
                    .load(url)
                    .into(view)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
