/*
 * Shows a native ad in a data-bound layout chosen by the subclass, and reports clicks and
 * impressions to tracker URLs. Each constructor inflates that layout into this frame. It then
 * hooks the click area to the browser path and the close view to onCloseListener. Clicks do
 * nothing until setNativeBean has stored the payload that jumpToBrowser and trackImpression read;
 * that call also binds a fresh view model and fires impressions straight away.
 */
package com.melrenia.rtb.ad.view.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.melrenia.rtb.BR
import com.melrenia.rtb.R
import com.melrenia.rtb.model.NativeBean
import com.melrenia.rtb.net.AdTrackRequest
import com.melrenia.rtb.util.CommonUtil

abstract class BaseNativeView : FrameLayout {

    /**
     * Called from the base constructors before any subclass property is initialised, so the result
     * must not depend on subclass state.
     */
    abstract fun getLayoutId(): Int
    var onCloseListener: (() -> Unit)? = null
    var vm: BaseNativeViewModel? = null
    private val binding: ViewDataBinding
    private val clickArea: LinearLayout
    private val close: View
    /**
     * Stays null until setNativeBean runs; while it is null, clicks open nothing and send no
     * trackers.
     */
    private var nativeBean: NativeBean? = null

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayoutId(),
            this,
            true
        )
        // The layout must contain views with the ids click_area and close, or the !! throws during
        // construction.
        clickArea = binding.root.findViewById(R.id.click_area)!!
        clickArea.setOnClickListener {
            jumpToBrowser()
        }
        close = binding.root.findViewById(R.id.close)!!
        close.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayoutId(),
            this,
            true
        )
        clickArea = binding.root.findViewById(R.id.click_area)!!
        clickArea.setOnClickListener {
            jumpToBrowser()
        }
        close = binding.root.findViewById(R.id.close)!!
        close.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    /**
     * The click trackers fire only once a browser intent exists. A null link URL, or no intent
     * from CommonUtil, means nothing is opened and nothing is tracked.
     */
    private fun jumpToBrowser() {
        val clickUrl: String? = nativeBean?.native?.link?.url
        val clickTrackers: List<String>? = nativeBean?.native?.link?.clicktrackers
        if (null != clickUrl) {
            val uri = Uri.parse(clickUrl)
            val intent = CommonUtil.getBrowserIntent(context, uri)
            intent?.run {
                // The assignment replaces any flags the helper set. NEW_TASK is required when
                // startActivity is called from a context that is not an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context,intent)
                clickTrackers?.forEach { clickTracker ->
                    if (null != clickTracker && clickTracker.isNotEmpty()) {
                        val request = AdTrackRequest()
                        request.track(clickTracker)
                    }
                }
            }
        }
    }

    /**
     * Sends one request for each non-empty imptracker and for each event tracker whose url is
     * non-null. Event tracker URLs are not checked for emptiness.
     */
    private fun trackImpression() {
        val impTrackers = nativeBean?.native?.imptrackers
        impTrackers?.forEach {impTracker->
            if (null != impTracker && impTracker.isNotEmpty()) {
                val request = AdTrackRequest()
                request.track(impTracker)

            }
        }

        // Both event tracker lists of the native payload are reported
        var trackers = nativeBean?.native?.eventtrackers
        trackers?.forEach {tracker->
            val url = tracker.url
            if (url != null) {
                val request = AdTrackRequest()
                request.track(url)
            }
        }

        trackers = nativeBean?.native?.eventTrackers
        trackers?.forEach {tracker->
            val url = tracker.url
            if (url != null) {
                val request = AdTrackRequest()
                request.track(url)
            }
        }
    }

    /**
     * Each call replaces the payload and the view model and reports impressions again, so passing
     * the same bean twice sends its trackers twice.
     */
    open fun setNativeBean(nativeBean: NativeBean) {
        this.nativeBean = nativeBean
        vm = BaseNativeViewModel()
        vm?.parseData(nativeBean)
        // The layout must declare a binding variable named vm, or the bound views never see the
        // model.
        binding.setVariable(BR.vm, vm)
        trackImpression()
    }

    fun showClose(show: Boolean) {
        close.visibility = if(show){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?)
        {
            
            // A null intent is skipped instead of being passed to startActivity.
            if(intent == null)
            {
                return;
            }
            context.startActivity(intent);
        }

    }
}
