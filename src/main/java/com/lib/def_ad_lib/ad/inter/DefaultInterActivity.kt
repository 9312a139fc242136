/*
 * Shows an interstitial video ad for the DefaultAdItem passed in the intent under "ad_item",
 * exposing it through an InterViewModel bound to the layout. onCreate builds the view, swaps in a
 * custom player controller with a mute button, starts InterAdLoader in the lifecycle scope and
 * then calls onAdViewReady. Pause and resume are forwarded to the player through
 * PlayerStateListener, and the player is released on destroy.
 */
package com.lib.def_ad_lib.ad.inter

import adbase.BaseActivity
import ui.adbinding.VideoAdBindingBase
import android.os.Bundle
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import com.lib.def_ad_lib.model.DefaultAdItem
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import interad.ActionClickListener
import interad.InterViewModel
import interad.PlayerInitListener
import interad.PlayerStateListener
import kotlinx.coroutines.launch

class DefaultInterActivity: BaseActivity(0) {
    lateinit var binding: VideoAdBindingBase
    lateinit var viewModel: InterViewModel

    var active = true

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        binding = DataBindingUtil.setContentView(this, R.layout.layout_default_inter_view)
        viewModel = ViewModelProvider(this).get(InterViewModel::class.java)
        binding.viewModel = viewModel
        // Without the extra the activity finishes at once, so the player setup, the loader and
        // onAdViewReady are skipped.
        val serializableExtra = intent.getSerializableExtra("ad_item")
        if (serializableExtra == null) {
            finish()
            return
        }
        // Throws ClassCastException if the extra is a Serializable of another type.
        val adItem = serializableExtra as DefaultAdItem
        viewModel.adItem.value = adItem
        // A null or empty video string sets hasVideo to false.
        viewModel.hasVideo.value = !adItem.video.isNullOrEmpty()
        binding.closeView.setOnClickListener { finish() }

        // Replaces the player's default controls with the ad controller layout
        val playerView = binding.playerView
        val controllerUi = playerView.inflateCustomPlayerUi(R.layout.layout_reward_video_controller_ui)
        playerView.getYouTubePlayerWhenReady(PlayerInitListener(this, 0))
        val muteView = controllerUi.findViewById<ImageView>(R.id.mute)!!
        muteView.setOnClickListener(ActionClickListener(playerView, this, muteView, 0))

        // The coroutine is cancelled with the lifecycle, and whenCreated runs loadAd only while
        // the lifecycle is at least CREATED.
        lifecycleScope.launch {
            val adLoader = InterAdLoader(this@DefaultInterActivity)
            whenCreated { adLoader.loadAd(this) }
        }

        onAdViewReady()
    }

    /**
     * getYouTubePlayerWhenReady defers the listener until the player is initialized, so a pause
     * before init is still applied later.
     */
    override fun onPause() {
        super.onPause()
        binding.playerView.getYouTubePlayerWhenReady(PlayerStateListener(0))
    }

    override fun onResume() {
        super.onResume()
        binding.playerView.getYouTubePlayerWhenReady(PlayerStateListener(1))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.playerView.release()
    }

    /**
     * Back presses are swallowed, so the close view is the only way out.
     */
    override fun onBackPressed() {}
}
