/*
 * Hosts two bottom-navigation tabs, a start page and a download page, and swaps them with
 * hide/show fragment transactions so each fragment keeps its state once created. onCreate settles
 * the cached billing state, starts ad, config, update, clipboard, tutorial and consent work, and
 * commits the start fragment as the first content. Tab taps then flow from the navigation listener
 * through handleNavSelected into switchFragment, which keeps currentFragment and selectedNavItem
 * in step. selectedNavItem is shared by back handling and the EventBus badge handler. Touch
 * dispatch turns paging in the download page's ViewPager2 on and off.
 */
package downloader.tk

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.userinterface.download.DownloadPageFragment
import downloader.tk.userinterface.home.StartFragment
import downloader.tk.userinterface.tutorial.TutorialActivity
import app.download2.ApiKeyStore
import base.BaseActivity
import app.billing.BillingManager
import app.billing.PurchaseSetupListener
import callback.ConsentCallback
import consent.ConsentManager
import event.NewDownloadEvent
import app.main.AppUpdateHelper
import app.main.ClipboardWatcher
import app.main.HomeViewModel
import app.main.clipboardLinkCheck
import prefs.PrefsUtil
import task.TaskRunner
import util.toast
import billing.BillingState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

class MainActivity : BaseActivity(1) {
    /**
     * Reassigned on every switch, so it only ever holds the latest transaction.
     */
    private var transaction: FragmentTransaction? = null
    lateinit var navView: BottomNavigationView
    private var startFragment: StartFragment? = null
    private var downloadFragment: DownloadPageFragment? = null
    private var currentFragment: Fragment? = null
    /**
     * Id of the tab last handled by handleNavSelected; it starts on the start tab, so back closes
     * the activity until the user switches tabs.
     */
    private var selectedNavItem = R.id.navigation_start

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Companion values outlive this activity instance; startTime and startDownloadCount are
         * reset on each onCreate.
         */
        var startTime = 0L
        var startDownloadCount = 0
        var usedData = 0L
        var downloadingCount = 0
        var lastCoverUrl: String? = null
    }

    val viewModel by viewModels<HomeViewModel>()
    /**
     * Touch-down position, reset to DEFAULT_VALUE on release; used to judge the direction of a
     * move.
     */
    private var downX = DEFAULT_VALUE
    private var downY = DEFAULT_VALUE

    /**
     * Runs before any child view sees the event, so the ViewPager2 can be locked before it starts
     * to page. For a down at (100,100) and a move to (110,140), 10 < 40, so paging is turned off;
     * it stays off until ACTION_UP turns it back on, even if the gesture later turns sideways.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x.toInt()
                downY = event.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                // a mostly vertical move must not page the download view
                with(abs(event.x.toInt() - downX) < abs(event.y.toInt() - downY)) {
                    if (this) {
                        downloadFragment?.view?.findViewById<ViewPager2>(R.id.view_pager)?.isUserInputEnabled =
                            false
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                downX = DEFAULT_VALUE
                downY = DEFAULT_VALUE
                downloadFragment?.view?.findViewById<ViewPager2>(R.id.view_pager)?.isUserInputEnabled =
                    true
            }
        }
        // The event is always passed on: this method only toggles paging and never consumes
        // touches.
        return super.dispatchTouchEvent(event)
    }


    /**
     * Only a plain-text ACTION_SEND is handled, and its text is copied to the primary clipboard
     * under the label tt_url. Other intents, and a send without text, are ignored.
     */
    private fun handleSharedText(intent: Intent?) {
        if (intent?.action == Intent.ACTION_SEND && "text/plain" == intent.type) {
            intent.getStringExtra(Intent.EXTRA_TEXT)?.let {
                (applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?)?.setPrimaryClip(
                    ClipData.newPlainText("tt_url", it)
                )
            }
        }
    }

    /**
     * Hides from and shows to in the nav host container, adding to on first use and afterwards
     * only showing it, so its state is kept. Nothing happens when to is null or already current.
     * commitAllowingStateLoss lets the switch commit even after state was saved, at the cost of
     * losing it on restore.
     */
    fun switchFragment(from: Fragment?, to: Fragment?) {
        to ?: return
        if (currentFragment != to) {
            currentFragment = to
            transaction = supportFragmentManager.beginTransaction()
            if (!to.isAdded) {
                with(from) {
                    if (this != null) {
                        transaction?.hide(this)?.add(R.id.nav_host_fragment_activity_main2, to)
                            ?.commitAllowingStateLoss()
                    }
                }
            } else {
                with(from) {
                    if (this != null) {
                        transaction?.hide(this)?.show(to)?.commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * Acts only on request code 1001: a cancel is accepted unless the update manager marks the
     * update as forced, in which case a tip is shown and the activity closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val updateManager = AppUpdateHelper.lazyUpdateManager.value
        if (requestCode == 1001) {
            Log.i("t2_downloader", "-- update result : $resultCode")
            if (resultCode == RESULT_CANCELED) {
                // 允许用户取消更新
                with(updateManager.forceUpdate) {
                    if (this) {
                        toast(R.string.force_update_tips)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * On the download tab, back first clears a true loading flag; otherwise it selects the start
     * tab, which runs handleNavSelected through the navigation listener. From any other tab, back
     * closes the activity.
     */
    override fun onBackPressed() {
        if (selectedNavItem == R.id.navigation_download) {
            with(viewModel.loading.value) {
                if (this == true) {
                    viewModel.loading.value = false
                } else {
                    navView.selectedItemId = R.id.navigation_start
                }
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
        PrefsUtil.init()
        startDownloadCount = PrefsUtil.getDownloadCount()
        setContentView(R.layout.activity_main)
        var isVip = false
        // A state of -1 means not yet resolved: it is settled from the stored lifetime, pro or vip
        // flags to 1 or 0 and cached, so later checks in this process skip prefs.
        when (BillingState.state) {
            -1 -> {
                val tkLifeTime = PrefsUtil.getBoolean("tk_life_time")
                val pro = PrefsUtil.isPro()
                val vip = PrefsUtil.isVip()
                if (tkLifeTime || pro || vip) {
                    BillingState.state = 1
                    isVip = true
                } else {
                    BillingState.state = 0
                }
            }
            1 -> isVip = true
        }
        if (!isVip) {
            // early init for ads
            val strList = arrayOf("YOUR_INTERSTITIAL_PLACEMENT_ID_1", "YOUR_INTERSTITIAL_PLACEMENT_ID_2")
            // Auto ads are set up only for users who are not VIP.
            ATInterstitialAutoAd.init(this, strList, null)
            ATRewardVideoAutoAd.init(this, arrayOf("YOUR_REWARD_VIDEO_PLACEMENT_ID"), null)
        }
        navView = findViewById<BottomNavigationView>(R.id.nav_view)!!
        transaction = supportFragmentManager.beginTransaction()
        startFragment = startFragment ?: StartFragment()
        // currentFragment must point at the start fragment so the first switchFragment call hides
        // it.
        currentFragment = startFragment
        transaction?.replace(R.id.nav_host_fragment_activity_main2, startFragment!!)?.commit()
        startFragment?.refreshAds()
        // handleNavSelected always returns true, so every tap is shown as selected.
        navView.setOnItemSelectedListener { item -> handleNavSelected(item.itemId) }
        // Paired with unregister in onDestroy; without it setNewDownloadBadge never receives
        // NewDownloadEvent.
        EventBus.getDefault().register(this)
        // Shared text is copied before the clipboard listener below is registered, so that
        // listener is not called for this copy.
        handleSharedText(intent)
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.addPrimaryClipChangedListener(ClipboardWatcher(clipboard))
        TaskRunner.instance.execute {
            ApiKeyStore.getInstance().loadRapidApiKeys()
        }
        // The remote config callback value is cast to Boolean and passed to checkUpdate.
        ApiKeyStore.getInstance().fetchRemoteConfig { AppUpdateHelper.checkUpdate(this, it as Boolean) }
        // The tutorial opens on top only when the guide is needed and has_show_guide is not yet
        // set.
        if (PrefsUtil.isGuideNeeded() && !PrefsUtil.getBoolean("has_show_guide")) {
            startActivity(Intent(this, TutorialActivity::class.java))
        }
        val consentManager = ConsentManager.get(this)
        // Consent info is requested only while ads cannot yet be requested; success and failure
        // both go to ConsentCallback.
        if (!consentManager.canRequestAds.value) {
            val consentCallback = ConsentCallback()
            val consentDebugSettings = ConsentDebugSettings.Builder(this@MainActivity)
                .build()
            val params = ConsentRequestParameters.Builder()
                .build()
            consentManager.consentInformation.requestConsentInfoUpdate(this, params, {
                // The consent information state was updated.
                consentCallback.onConsentInfoUpdated(this)
            }, { error ->
                // Handle the error.
                consentCallback.onConsentInfoUpdateFailed(error)
            })
        }
    }

    /**
     * Creates the download fragment on its first selection and reuses it afterwards; an unknown id
     * switches nothing but is still stored.
     */
    private fun handleNavSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.navigation_download -> {
                downloadFragment = downloadFragment ?: DownloadPageFragment()
                switchFragment(currentFragment, downloadFragment)
            }
            R.id.navigation_start -> {
                switchFragment(currentFragment, startFragment)
            }
        }
        selectedNavItem = itemId
        return true
    }

    /**
     * Releases what onCreate and onResume set up: the EventBus registration, the billing scope and
     * the static purchase listener, then drops both fragment references.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        BillingManager.instance().scope.cancel()
        BillingManager.purchaseListener = null
        startFragment?.onDestroy()
        downloadFragment?.onDestroy()
        downloadFragment = null // help gc
        startFragment = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleSharedText(intent)
    }

    override fun onPause() {
        super.onPause()
        TTApp.getContext0()
    }

    /**
     * The billing connection is started with a fresh listener on every resume, and the clipboard
     * check runs in lifecycleScope, so it is cancelled with the activity.
     */
    override fun onResume() {
        super.onResume()
        val billingMng = BillingManager.instance()
        val earlySetupListener = PurchaseSetupListener(null, billingMng)
        billingMng.client.startConnection(earlySetupListener)
        lifecycleScope.launch {
            clipboardLinkCheck(this@MainActivity)
        }
    }

    /**
     * Shows a red dot on the download tab at most once: it is skipped while that tab is open or
     * once has_show_new_d is stored in tt2_setting, and the flag is written right after the badge
     * is shown.
     */
    @Subscribe
    fun setNewDownloadBadge(event: NewDownloadEvent) {
        if (selectedNavItem == R.id.navigation_download) {
            return
        }
        val pref = TTApp.getContext0().getSharedPreferences("tt2_setting", MODE_PRIVATE)
        val hasShowedNewDownload = pref.getBoolean("has_show_new_d", false)
        if (hasShowedNewDownload) {
            return
        }
        val badge = navView.getOrCreateBadge(R.id.navigation_download)
        val color = ContextCompat.getColor(this, R.color.red)
        with(badge) {
            backgroundColor = color
            val displayMetrics: DisplayMetrics =
                TTApp.getContext0().resources.displayMetrics
            val dx =
                (2 * displayMetrics.density + 0.5f).toInt()
            horizontalOffset = dx
            verticalOffset = dx
            isVisible = true
        }
        TTApp.getContext0()
            .getSharedPreferences("tt2_setting", MODE_PRIVATE)
            .edit()
            .putBoolean("has_show_new_d", true)
            .apply()
    }
}
