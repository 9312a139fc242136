package base

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import prefs.PrefsUtil
import java.util.Locale

/**
 * Base of the app's screens (kind 1) and the ad screens (kind 0). Applies the language chosen in
 * settings ("sys" follows the system).
 */
open class BaseActivity(val kind: Int = 0) : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        val language = PrefsUtil.getLanguage()
        if (language == "sys") {
            super.attachBaseContext(newBase)
            return
        }
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale.forLanguageTag(language))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }
}
