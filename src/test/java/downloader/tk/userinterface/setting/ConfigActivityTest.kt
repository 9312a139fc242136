/*
 * Checks the settings screen under Robolectric: the texts it shows, the screen each row opens, and
 * the appearance, language and feedback dialogs whose choices are saved and acted on. The field
 * initializer builds the activity, and JUnit makes a new instance for each test method, so every
 * test gets its own resumed ConfigActivity. Results are read from the shadow's queue of started
 * intents, ShadowDialog's latest dialog, preferences, the night mode and the logged analytics
 * events.
 */
package downloader.tk.userinterface.setting

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.analytics.FirebaseAnalytics
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.MainActivity
import downloader.tk.TTApp
import downloader.tk.billing.PayActivity
import downloader.tk.userinterface.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.PrefsUtil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ConfigActivityTest {
    private val activity = Robolectric.buildActivity(ConfigActivity::class.java).setup().get()
    private val b = activity.binding

    /**
     * Each call pops one intent from the shadow's queue; a row that starts nothing gives null,
     * which the callers' !! or property access turn into a failure.
     */
    private fun clickAndNext(row: View): Intent {
        row.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun showsVersionAndFolderAndEachRowActs() {
        assertEquals("Version 1.0", b.versionText.text.toString())
        // The expected path is the public Downloads directory, then tt_download/, then PrefsUtil's
        // first-open time, and setup must already have created it.
        val folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "tt_download/" + PrefsUtil.getFirstOpenTime()
        )
        assertEquals(folder.absolutePath, b.downloadLocationText.text.toString())
        assertTrue(folder.isDirectory)
        // privacy options are required (consent stand-in): the row shows
        assertEquals(View.VISIBLE, b.gdprRow.visibility)

        assertEquals(PayActivity::class.java.name, clickAndNext(b.vipRow).component!!.className)
        assertEquals(TutorialActivity::class.java.name, clickAndNext(b.howToUseRow).component!!.className)
        // Share goes through a chooser, so the send intent sits in EXTRA_INTENT; its text must
        // hold "id=" plus this package name.
        val share = clickAndNext(b.shareRow)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=" + activity.packageName))
        assertEquals(Intent.ACTION_VIEW, clickAndNext(b.policyRow).action)

        b.backImage.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun appearanceDarkIsAppliedAndKept() {
        b.appearanceRow.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val group = dialog.findViewById<RadioGroup>(R.id.radio_group)!!
        // follows the system until chosen; "black" (dark) is preselected
        (group.getChildAt(1) as RadioButton).isChecked = true
        (group.getChildAt(0) as RadioButton).isChecked = true
        // Child 0 is already checked, so child 1 is checked first; RadioGroup unchecks it when
        // child 0 is checked, making that a real change rather than a no-op. Change then applies
        // MODE_NIGHT_YES and stores "black" under appearance.
        dialog.findViewById<TextView>(R.id.change)!!.performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("black", TTApp.getInstance().getSharedPreferences("tt2_setting", 0).getString("appearance", null))
    }

    @Test
    fun languageIsKeptAndTheAppRestarts() {
        b.languageRow.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val group = dialog.findViewById<RadioGroup>(R.id.radio_group)!!
        (group.getChildAt(4) as RadioButton).isChecked = true // Deutsch
        dialog.findViewById<TextView>(R.id.change)!!.performClick()
        assertEquals("de", PrefsUtil.getLanguage())
        // Saving a language restarts at MainActivity, and the bit test checks
        // FLAG_ACTIVITY_CLEAR_TASK is set.
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun feedbackIsSentOnlyWithText() {
        b.feedbackRow.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val confirm = dialog.findViewById<TextView>(R.id.confirm)!!
        val text = dialog.findViewById<TextView>(R.id.ed_content)!!
        // Confirm stays disabled while the field is empty and enables as soon as it holds text.
        assertTrue(!confirm.isEnabled)
        text.text = "downloads stop at 99%"
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        assertTrue(!dialog.isShowing)
        // last picks the newest setting_feedback_send event in case earlier ones were logged; its
        // content must equal the typed text exactly.
        val sent = FirebaseAnalytics.getLoggedEvents().last { it.name == "setting_feedback_send" }
        assertEquals("downloads stop at 99%", sent.params!!.getString("content"))
    }
}
