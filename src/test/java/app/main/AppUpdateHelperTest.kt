/*
 * Runs AppUpdateHelper.checkUpdate against FakeAppUpdateManager from the Play Core testing
 * library, which is bound to a small AppCompat activity. Every test makes version 2 available over
 * the installed version 1 and passes an UpdateBean of thresholds. After idling the main looper,
 * each test checks which flow the manager shows and whether helper.forceUpdate was set. The
 * flexible test then drives the manager's accept, download and complete steps and clicks the
 * helper's install prompt.
 */
package app.main

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import downloader.tk.model.UpdateBean
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

// The installed version code is 1 (the manifest's).
@RunWith(RobolectricTestRunner::class)
class AppUpdateHelperTest {
    /**
     * The activity is built and set up through create and resume before the manager is created on
     * it.
     */
    private val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
    private val manager = FakeAppUpdateManager(activity)

    /**
     * forceVersion 1 equals the installed version 1, so the helper chooses the immediate flow: no
     * flexible confirmation dialog is shown, and forceUpdate is true.
     */
    @Test
    fun versionAtOrBelowForceVersionStartsTheForcedUpdate() {
        manager.setUpdateAvailable(2)
        val helper = AppUpdateHelper()
        AppUpdateHelper.checkUpdate(helper, manager, activity, UpdateBean(forceVersion = 1, flexVersion = 1))
        ShadowLooper.idleMainLooper()
        assertTrue(manager.isImmediateFlowVisible)
        assertFalse(manager.isConfirmationDialogVisible)
        assertTrue(helper.forceUpdate)
    }

    @Test
    fun flexibleUpdateAsksToInstallOnceDownloaded() {
        manager.setUpdateAvailable(2)
        manager.setClientVersionStalenessDays(3)
        val helper = AppUpdateHelper()
        // stale for 3 days, allowed 5: stays flexible
        AppUpdateHelper.checkUpdate(helper, manager, activity, UpdateBean(forceVersion = 0, flexVersion = 1, freeDays = 5))
        ShadowLooper.idleMainLooper()
        // The flexible flow is up, and the helper has not been marked forced.
        assertTrue(manager.isConfirmationDialogVisible)
        assertFalse(helper.forceUpdate)
        manager.userAcceptsUpdate()
        manager.downloadStarts()
        manager.downloadCompletes()
        ShadowLooper.idleMainLooper()
        // Once the download completes, the helper shows an AlertDialog; its positive button takes
        // the manager into the install step.
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(manager.isInstallSplashScreenVisible)
    }

    /**
     * Same bean as the flexible test, but staleness 6 exceeds freeDays 5, so the update is forced
     * even though forceVersion is 0.
     */
    @Test
    fun flexibleUpdateStaleTooLongIsForced() {
        manager.setUpdateAvailable(2)
        manager.setClientVersionStalenessDays(6)
        val helper = AppUpdateHelper()
        AppUpdateHelper.checkUpdate(helper, manager, activity, UpdateBean(forceVersion = 0, flexVersion = 1, freeDays = 5))
        ShadowLooper.idleMainLooper()
        assertTrue(manager.isImmediateFlowVisible)
        assertTrue(helper.forceUpdate)
    }

    /**
     * The AppCompat theme is set before super.onCreate, because AppCompat activities and the
     * androidx AlertDialog shown by the helper need it.
     */
    class TestActivity : androidx.appcompat.app.AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }
}
