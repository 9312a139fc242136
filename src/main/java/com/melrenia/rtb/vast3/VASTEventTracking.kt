/*
 * Turns player and view callbacks into VAST tracking pings. The first linear creative of the first
 * inline ad is resolved once, at construction. trackEvent merges that creative's tracking events
 * with those the model gathered from wrappers and fires every URL whose event name matches. A
 * shared set of sent names allows one start, quartile, complete, close and impression ping, while
 * mute, unmute and pause fire on every call.
 */
package com.melrenia.rtb.vast3

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import com.melrenia.rtb.net.AdTrackRequest
import com.melrenia.rtb.util.CommonUtil
import com.melrenia.rtb.vast3.model.Tracking

/**
 * Sends a VAST model's trackers: impressions, the linear tracking events by name (start,
 * firstQuartile, midpoint, thirdQuartile, complete, mute, unmute, pause, close) and, on a click,
 * the click trackers before opening ClickThrough. Wrapper trackers are sent with the inline ones.
 * Each event is sent once.
 */
class VASTEventTracking(private val vastModel: VASTModel) : MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener, View.OnClickListener {

    /**
     * Names of one-shot events already fired; add returns false for a repeat, and that is how
     * repeats are suppressed.
     */
    private val sent = HashSet<String>()
    /**
     * A missing ad, inline, creative or linear part anywhere on this path leaves this null, and
     * then only the wrapper lists are used.
     */
    private val linear = vastModel.vast?.ad?.getOrNull(0)?.inLine?.creatives?.creative?.getOrNull(0)?.linear

    private fun track(url: String?) {
        if (!url.isNullOrEmpty()) AdTrackRequest().track(url)
    }

    private fun trackEvent(event: String, once: Boolean = true) {
        // add both checks and records the event before any URL is sent, so a second call returns
        // early even if the first call had no matching URLs.
        if (once && !sent.add(event)) return
        val trackings: List<Tracking> = (linear?.trackingEvents?.trackings ?: emptyList()) + vastModel.listTracking
        trackings.filter { it.event == event }.forEach { track(it.value) }
    }

    fun onImpression() {
        if (!sent.add("impression")) return
        // Inline impressions are sent first, then those collected from wrappers; track skips null
        // or empty URLs.
        vastModel.vast?.ad?.getOrNull(0)?.inLine?.impressions?.forEach { track(it.value) }
        vastModel.listImpression.forEach { track(it.value) }
    }

    fun onPrepared(player: MediaPlayer) {}
    fun onVideoStart() = trackEvent("start")
    fun onProgressFirstQuartile() = trackEvent("firstQuartile")
    fun onProgressMidpoint() = trackEvent("midpoint")
    fun onProgressThirdQuartile() = trackEvent("thirdQuartile")
    fun onProgressComplete() = trackEvent("complete")
    fun onMute() = trackEvent("mute", false)
    fun onUnMute() = trackEvent("unmute", false)
    fun onVideoPause() = trackEvent("pause", false)
    fun onVideoStop() = trackEvent("close")

    /**
     * The player's completion and an explicit onProgressComplete share the complete key, so only
     * the first of them pings.
     */
    override fun onCompletion(mp: MediaPlayer?) = onProgressComplete()

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        track(vastModel.vast?.ad?.getOrNull(0)?.inLine?.error)
        // Returning false lets MediaPlayer go on to call the completion listener, so complete is
        // sent after the error ping. The error ping itself is not deduplicated.
        return false
    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {}

    override fun onClick(v: View) {
        (linear?.videoClicks?.clickTracking ?: emptyList()).forEach { track(it) }
        vastModel.listClickTracking.forEach { track(it) }
        // Click trackers fire even when there is no ClickThrough; only at this point does the
        // method stop without opening a browser.
        val through = linear?.videoClicks?.clickThrough ?: return
        try {
            val intent = CommonUtil.getBrowserIntent(v.context, Uri.parse(through))
            // NEW_TASK lets the start work from a non-activity context, and failures such as no
            // matching activity are swallowed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            v.context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
