/*
 * Builds the settings screen by inflating its layout with data binding, attaching a click listener
 * with a distinct integer to each row, and filling in the version label and download folder path.
 * Pro status is read from the shared BillingState.state and computed from stored flags only when
 * it is still -1. The result is written back, so later reads skip the lookup. Pro status, stored
 * first-open values and consent status decide which rows are visible. Every binding access depends
 * on binding being assigned first in onCreate.
 */
package downloader.tk.userinterface.setting

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.databinding.DataBindingUtil
import actions.ActionClickListener
import base.BaseActivity
import billing.BillingState
import com.google.android.ump.ConsentInformation
import cf.OptionsProvider
import cf.SettingClickListener
import consent.ConsentManager
import app.binding.SettingsBinding
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import app.holders.AppContext
import java.io.File
import kotlin.jvm.internal.Ref
import prefs.PrefsUtil

class ConfigActivity : BaseActivity(1) {

    lateinit var binding: SettingsBinding
    /**
     * Each OptionsProvider is passed as a lazy initializer, so it runs only on the first read of
     * value, once per activity instance.
     */
    val lazyPrimary =
        lazy(OptionsProvider(this, 1))
    val lazySecondary =
        lazy(OptionsProvider(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil sets the content view and returns the binding in one call, so this must
        // run before any binding field is touched.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_config)
        binding.toolbar.setNavigationOnClickListener(SettingClickListener(this, 0))

        // BillingState.state is shared across the app: -1 means unknown, 1 means pro and any other
        // value means not pro.
        val isSubscribed = BillingState.state

        // -1 means the state has not been computed yet
        var isPro = if(isSubscribed == -1) {
            val isLifeTime = PrefsUtil.getBoolean("tk_life_time")
            val hasSubscription = PrefsUtil.hasActiveSubscription()
            val hasPremium = PrefsUtil.hasPremiumAccess()
            // Any one stored flag is enough. For example, a subscription flag of true with the
            // other two false gives pro, and the state is cached as 1.
            val pro = isLifeTime || hasSubscription || hasPremium
            BillingState.state = if (pro) 1 else 0
            pro
        }else{
            isSubscribed==1
        }

        if (!isPro) {
            val firstOpen = PrefsUtil.getPrefs(
                AppContext.get()).getLong("first_open_t",0L)
            val firstOpenV160 = PrefsUtil.getPrefs(AppContext.get()).getLong("first_open_t_v160",0L)
            // For non-pro users, the video quality row is hidden when the two first-open values
            // differ by less than 3000. If both keys are missing, both read 0, so the row is
            // hidden as well.
            if (kotlin.math.abs(firstOpenV160-firstOpen)<3000L){
                binding.downloadResRow.visibility = View.GONE
            }
        }


        // These are mutable boxes starting at 0, handed to the title's ActionClickListener so
        // values it writes survive between clicks.
        val ref1 = Ref.IntRef()
        val ref2 = Ref.LongRef()

        binding.titleText.setOnClickListener( ActionClickListener(ref2, ref1,this, 2) )
        binding.vipRow.setOnClickListener( SettingClickListener(this, 3) )
        // A missing package yields null, and string concatenation then shows the text "null" after
        // the version label.
        val versionName: String? = try {
            val packageManager = packageManager
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        binding.versionText.text = resources.getString(R.string.version) + " " + versionName
        binding.shareRow.setOnClickListener( SettingClickListener(this, 4) )
        binding.downloadResRow.setOnClickListener( SettingClickListener(this, 5) )
        binding.appearanceRow.setOnClickListener( SettingClickListener(this,6) )
        binding.howToUseRow.setOnClickListener( SettingClickListener(this,7) )
        binding.backImage.setOnClickListener( SettingClickListener(this,8) )
        binding.policyRow.setOnClickListener( SettingClickListener(this,9))
        binding.feedbackRow.setOnClickListener( SettingClickListener(this,10))
        binding.languageRow.setOnClickListener( SettingClickListener(this,1))
        // The privacy options row is made visible only when privacy options are required; its
        // click listener is attached either way.
        if(ConsentManager.initGDPR(this).consentInformation.getPrivacyOptionsRequirementStatus()==ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)
            binding.gdprRow.visibility = View.VISIBLE
        binding.gdprRow.setOnClickListener( SettingClickListener(this,2) )
        val downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The folder name embeds the stored first_open_t value. For example, 12345 gives
        // Downloads/tt_download/12345, and a missing key gives tt_download/0.
        val outputDirectory = "tt_download/"+ PrefsUtil.getPrefs(AppContext.get()).getLong(
            "first_open_t",
            0L
        )
        val saveLocation = File(downloadsDirectory, outputDirectory)
        // mkdirs also creates missing parent folders. Its result is not checked, so the path is
        // shown even if creation fails.
        if(!saveLocation.exists()) {
            saveLocation.mkdirs()
        }
        binding.downloadLocationText.text=saveLocation.absolutePath
    }
    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onPause() {
        super.onPause()
        AppContext.get()
    }

}
