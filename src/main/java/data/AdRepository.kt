/*
 * Serves the bundled house-ad definitions, which are parsed from a raw JSON resource on first use
 * and then kept for the repository's life.
 */
package data

import com.google.gson.Gson
import com.lib.def_ad_lib.model.DefaultAdBean
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.TTApp

/** The house ads that the app ships (res/raw/default_ads.json). */
class AdRepository {
    /**
     * The resource is read and parsed on the first getAd. If parsing throws, the exception reaches
     * that caller and the next access tries again.
     */
    private val loaded: DefaultAdBean by lazy {
        TTApp.getContext().resources.openRawResource(R.raw.default_ads).reader().use {
            Gson().fromJson(it, DefaultAdBean::class.java)
        }
    }

    fun getAd(): DefaultAdBean = loaded

    companion object {
        /**
         * One lazily created repository is shared by all callers, so the JSON is parsed once.
         */
        @JvmField
        val instance: Lazy<AdRepository> = lazy { AdRepository() }
    }
}
