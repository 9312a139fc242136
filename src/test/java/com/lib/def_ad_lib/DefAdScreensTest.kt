/*
 * Launches the def_ad_lib default open, interstitial and reward activities with a DefaultAdItem in
 * the "ad_item" extra. It then checks what their bindings show and whether a tap on the close
 * control finishes the screen. The reward test stops the activity's own countdown timer and runs
 * CountdownTask by hand, so the grant happens without waiting in real time. A subscriber collects
 * the AdCompletedEvent posted on close. A missing extra makes a screen finish at once.
 */
package com.lib.def_ad_lib

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lib.def_ad_lib.ad.inter.DefaultInterActivity
import com.lib.def_ad_lib.ad.open.DefaultOpenActivity
import com.lib.def_ad_lib.ad.reward.DefaultRewardActivity
import com.lib.def_ad_lib.model.DefaultAdItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rewardad.AdCompletedEvent
import rewardad.CountdownTask
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DefAdScreensTest {
    private val item = DefaultAdItem(title = "House title", description = "House text", launch = "http://127.0.0.1:1/app")

    /**
     * setup() runs the activity through create and resume. idleFor then moves the main looper
     * clock 50 ms forward, so tasks delayed up to that point run before the checks.
     */
    private fun <T : android.app.Activity> start(cls: Class<T>, withItem: Boolean = true, adItem: DefaultAdItem = item): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        if (withItem) intent.putExtra("ad_item", adItem)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return activity
    }

    @Test
    fun openAdShowsTheItemAndClosesFromTheTopArea() {
        val screen = start(DefaultOpenActivity::class.java)
        // The open screen uses the card layout, so its binding is cast to CardAdBinding.
        assertEquals("House title", (screen.binding as ui.adbinding.CardAdBinding).titleView2.text.toString())
        assertTrue(screen.adViewReady)
        screen.binding.textContainer.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun interstitialWithAVideoShowsThePlayerAndItsCloseArea() {
        // Giving the item a video makes the interstitial use the video layout: the player is
        // visible and the text content is gone.
        val screen = start(DefaultInterActivity::class.java, adItem = item.copy(video = "http://127.0.0.1:1/v/abc"))
        val binding = screen.binding as ui.adbinding.VideoAdBinding
        assertEquals(View.VISIBLE, binding.playerView.visibility)
        assertEquals(View.GONE, binding.contentView.visibility)
        assertEquals(View.VISIBLE, binding.closeArea.visibility)
        binding.closeView.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun rewardCountdownGrantsThenTheIconClosesWithTheCompletedEvent() {
        val events = mutableListOf<AdCompletedEvent>()
        val subscriber = object {
            @Subscribe
            fun on(e: AdCompletedEvent) { events += e }
        }
        EventBus.getDefault().register(subscriber)
        val screen = start(DefaultRewardActivity::class.java)
        // The activity's timer is cancelled, and anything it already posted is run, so only the
        // manual ticks below move secondsLeft.
        screen.countdownTimer?.cancel()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // Each CountdownTask run with 1 takes the screen one step closer to zero; the loop stops
        // once no seconds are left.
        while (screen.secondsLeft > 0) CountdownTask(screen, 1).run()
        assertEquals(View.VISIBLE, screen.binding.iconView.visibility)
        assertEquals(screen.getString(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.string.ads_reward_granted),
            (screen.binding.titleView as TextView).text.toString())
        screen.binding.iconView.performClick()
        // Exactly one event is expected, AdCompletedEvent(true, false).
        assertEquals(listOf(AdCompletedEvent(true, false)), events)
        EventBus.getDefault().unregister(subscriber)
    }

    @Test
    fun screenWithoutAnItemClosesAtOnce() {
        // Without the extra, the activity is already finishing when setup returns.
        assertTrue(start(DefaultOpenActivity::class.java, withItem = false).isFinishing)
    }
}
