package interad

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R

// The YouTube player handlers of def_ad_lib's interstitial (kind 0) and reward (kind 1) screens.

/** Once the player is ready: starts muted, as the mute button's first state says. */
class PlayerInitListener(private val activity: Activity, private val kind: Int) : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        youTubePlayer.mute()
    }
}

/** 0 and 2 pause the player (screen paused), 1 and 3 play it (screen resumed). */
class PlayerStateListener(private val kind: Int) : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        if (kind == 0 || kind == 2) youTubePlayer.pause() else youTubePlayer.play()
    }
}

/** The controller's mute button: toggles the player's sound and the button's icon. */
class ActionClickListener(
    private val playerView: YouTubePlayerView,
    private val activity: Activity,
    private val muteView: ImageView,
    private val kind: Int,
) : View.OnClickListener {
    private var muted = true

    override fun onClick(v: View?) {
        playerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                if (muted) youTubePlayer.unMute() else youTubePlayer.mute()
                muted = !muted
                muteView.setImageResource(if (muted) R.drawable.ic_round_volume_off_24 else R.drawable.ic_round_volume_up_24)
            }
        })
    }
}
