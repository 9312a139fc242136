/*
 * Holds one ad result and exposes its first image URL, its first video URL and show flags as
 * LiveData for binding. initData must run before onAdClick, because clicks read resultData and
 * adPlaceId. A click posts an AdEvent and then either opens the tracking link in a browser, or
 * sends a track request and opens the Play Store listing, falling back to the browser.
 * replaceMacro fills the link's placeholders on every path.
 */
package com.melrenia.ads_library.ad

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrenia.ads_library.AdsManager
import com.melrenia.ads_library.event.AdEvent
import com.melrenia.ads_library.model.AdsResultData
import com.melrenia.ads_library.net.AdTrackRequest
import com.melrenia.ads_library.util.CommonUtil
import com.melrenia.ads_library.util.MyLog
import java.util.UUID
import org.greenrobot.eventbus.EventBus

open class BaseViewModel: ViewModel(){
    /**
     * Stays null until initData. While null, clicks post an empty id and replaceMacro makes up a
     * random source id.
     */
    private var adPlaceId: String? = null
    var resultData = MutableLiveData<AdsResultData>()
    var imgUrl = MutableLiveData<String?>()
    var videoUrl = MutableLiveData<String?>()
    var showVideo = MutableLiveData(false)
    var showImg = MutableLiveData(true)
    /**
     * Must be set before initData; there only the value 5 changes which media is shown.
     */
    var adType=3
    var clickOb = MutableLiveData(false)
    private fun trackUrl(context: Context) {
        resultData.value?.tracking_link?.let { url ->
            if (!url.startsWith("https://")) {
                jumpToBrowser(context)
            }else{
                val versionName = CommonUtil.versionName(context) ?: ""
                val packageName = context.packageName
                val trackingUrl = replaceMacro(url, packageName, versionName)
                MyLog.i("wv track : do start")
                val webView = WebView(context)
                webView.loadUrl(trackingUrl)
                webView.settings.javaScriptEnabled = true
                webView.webViewClient = object : WebViewClient() {
                    // Returning false lets the WebView follow each redirect itself and only logs
                    // the host.
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        MyLog.i("wv track : ${request?.url?.host}")
                        return false
                    }
                }
            }
        }
    }
    /**
     * Hands the macro-filled link to AdTrackRequest().track; onAdClick calls this just before
     * opening the store.
     */
    private fun trackUrl2(context: Context,url:String) {
        val versionName = CommonUtil.versionName(context) ?: ""
        val packageName = context.packageName
        val trackingUrl = replaceMacro(url, packageName, versionName)
        AdTrackRequest().track(trackingUrl)
    }
    private fun jumpToGoogle(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(
            "https://play.google.com/store/apps/details?id=${resultData.value?.app_id}")
        // Pinning the intent to the store package makes startActivity throw if the store is
        // missing, which leads to the browser fallback.
        intent.setPackage("com.android.vending")
        try {
            // NEW_TASK lets startActivity work even when the context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            jumpToBrowser(context)
        }
    }

    private fun jumpToBrowser(context: Context) {
        resultData.value?.tracking_link?.let { url ->
            val versionName = CommonUtil.versionName(context) ?: ""
            val packageName = context.packageName
            val replaceMacro = replaceMacro(url, packageName, versionName)
            val uri = Uri.parse(replaceMacro)
            MyLog.d("c url is $replaceMacro")
            val browserIntent = CommonUtil.getBrowserIntent(context, uri)
            browserIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                context.startActivity(browserIntent)
            }catch (e:Exception){
                // no browser available; ignore the click
            }
        }
    }
    fun initData(data: AdsResultData,adPlaceId:String?){
        resultData.value = data
        this.adPlaceId=adPlaceId
        // takeIf keeps get(0) from running on an empty list; a null or empty list yields a null
        // URL.
        val imgUrl = data.creative_list?.image.takeIf { it?.isNotEmpty() == true }?.get(0)?.url
        val videoUrl = data.creative_list?.video.takeIf { it?.isNotEmpty() == true }?.get(0)?.url
        this.imgUrl.value=imgUrl
        this.videoUrl.value=videoUrl

        // ad type 5 always shows the image
        if (adType==5){
            showVideo.value=false
            showImg.value= true
        }else{
            // For example, with adType 3 and a video URL the video shows and the image hides; with
            // no video it falls back to the image.
            if (!videoUrl.isNullOrEmpty()){
                showVideo.value=true
                showImg.value=false
            }else{
                showImg.value= true
                showVideo.value=false
            }
        }
    }
    fun onAdClick(view: View){
        // event type 2: ad click
        EventBus.getDefault().post(AdEvent(adPlaceId?:"", 2))
        // A value of 1 sends every click to the browser, whatever the link's scheme.
        if (resultData.value?.click_in_browser==1){
            jumpToBrowser(view.context)
        }else {
            resultData.value?.tracking_link?.let { url ->
                if (url.startsWith("http://")) {
                    jumpToBrowser(view.context)
                } else {
                    trackUrl2(view.context,url)
                    jumpToGoogle(view.context)}
            }
        }
    }
    @SuppressLint("HardwareIds")
    private fun replaceMacro(url: String, packageName: String, appVersionName: String): String {
        var url = url
        // Each call makes a fresh click id, so separate calls on one click get different ids.
        url = url.replace("{sub_clickid}", "${System.currentTimeMillis()}-${UUID.randomUUID()}")
        // When AdsManager has no ifa, the current time in milliseconds takes its place.
        url = url.replace("{gaid}", AdsManager.instance.ifa ?: System.currentTimeMillis().toString())
        var id = adPlaceId
        if (id.isNullOrEmpty()){
            id="${System.currentTimeMillis()}-${UUID.randomUUID()}"
        }
        url = url.replace("{source_id}", id)
        url = url.replace("{app_name}", packageName, false)
        url+="&aff_sub1=$appVersionName"
        return url
    }
}
