/*
 * Resolves a shared link's redirect to get a video id and a title, then asks the API for the media
 * list of the original link and folds it into a VideoBean. fetch sets the videoId and title fields
 * before toVideoBean reads them, so toVideoBean relies on a non-null videoId. Any exception yields
 * null.
 */
package app.parser

import billing.BillingState
import app.media.MediaHelper
import downloader.tk.model.TKParseBean3
import downloader.tk.model.VideoBean

class SnapDouyinParser : ApiEndpoint() {
    override val baseUrl = "https://snapdouyin.app"
    override val maxRetries = 5
    /**
     * Starts as the creation time in milliseconds and is replaced only when the redirect resolves,
     * so this fallback can pass the check in fetch.
     */
    var videoId: String? = System.currentTimeMillis().toString()
    var title: String = ""

    override suspend fun fetch(url: String): VideoBean? {
        return try {
            val resolvedUrl = MediaHelper().resolveRedirect(url)
            if (resolvedUrl != null) {
                videoId = MediaHelper().resolveRedirectUrl(resolvedUrl)
                title = BillingState.extractTitle(resolvedUrl)
            }

            // A null from resolveRedirectUrl, or an empty id, ends the fetch before the API call.
            if (videoId.isNullOrEmpty()) return null

            val api = RetrofitFactory.getRetrofit(apiName).create(TkApi::class.java)
            val ua = UserAgentProvider.randomUserAgent()
            val result = api.fetchAioVideoData(ua, url)
            toVideoBean(result)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toVideoBean(bean: Any): VideoBean {
        val data = bean as TKParseBean3
        var nwmUrl = ""
        var wmUrl = ""
        var musicUrl = ""
        var wm_img_size = 0
        var nwm_img_size = 0
        val imgs = mutableListOf<String>()

        // Only hd and sd mp4 entries, mp3 and jpg entries are used. A later entry of the same kind
        // overwrites an earlier one, while images accumulate.
        for (item in data.medias) {
            when {
                item.extension == "mp4" -> {
                    if (item.quality == "hd") {
                        nwmUrl = item.url
                        wm_img_size = item.size
                    } else if (item.quality == "sd") {
                        wmUrl = item.url
                        nwm_img_size = item.size
                    }
                }
                item.extension == "mp3" -> musicUrl = item.url
                item.extension == "jpg" -> imgs.add(item.url)
            }
        }

        // Any jpg entry marks the result as an image post, which clears the video flag passed next
        // to it.
        val is_img = imgs.size > 0
        val videoBean = VideoBean(
            "https://m.tiktok.com/v/" + videoId!!,
            videoId!!,
            wmUrl,
            nwmUrl,
            data.thumbnail,
            data.title,
            title,
            title,
            data.thumbnail,
            data.title,
            title,
            musicUrl,
            data.thumbnail,
            !is_img,
            false,
            false,
            is_img,
            imgs
        )
        videoBean.create_time = System.currentTimeMillis()
        // The hd entry's size becomes hd_video_size and the sd entry's size becomes sd_video_size;
        // a size stays 0 when that quality is missing.
        videoBean.hd_video_size = wm_img_size.toLong()
        videoBean.sd_video_size = nwm_img_size.toLong()
        return videoBean
    }
}
