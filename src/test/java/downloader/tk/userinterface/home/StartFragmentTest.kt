/*
 * Hosts StartFragment in a bare FragmentActivity and exercises the start tab against the
 * StandInServer rule. The paste helper fills the link field, presses the download button and polls
 * until the parsed title shows, then returns the view model's current video. Later steps build on
 * that parsed video: the cover request and picture, the quality dialog writing the saved row, the
 * mp3 limit opening PayActivity, and the toolbar items. BillingState.state is set before each
 * fragment is created, so each test starts from the same billing value.
 */
package downloader.tk.userinterface.home

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import billing.BillingState
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.TTApp
import downloader.tk.billing.PayActivity
import downloader.tk.database.MyDataBase
import downloader.tk.model.VideoBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import standin.waitFor

/** The start tab's jobs through StartFragment in a host activity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartFragmentTest {
    @get:Rule val standIn = StandInServer()
    private val server get() = standIn.server
    private lateinit var host: FragmentActivity
    private lateinit var fragment: StartFragment

    @Before
    fun start() {
        // The billing state is static, so it is set again before each test to keep one test's
        // value from carrying into the next.
        BillingState.state = -1
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so the fragment's views inflate with the
        // app theme.
        host.setTheme(R.style.AppTheme)
        fragment = StartFragment()
        // commitNow attaches the fragment synchronously, so binding and viewModel exist as soon as
        // start returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /** The link pasted into the field and the download button pressed. */
    private fun paste(id: String): VideoBean {
        fragment.binding.tiktokUrl.setText("https://www.tiktok.com/@standin_chef/video/$id")
        fragment.binding.confirmButton3.performClick()
        // A filled title means the parse finished and reached the views, so currentVideo is
        // expected to be set when it is read next.
        waitFor { fragment.binding.title.text.isNotEmpty() }
        return fragment.viewModel.currentVideo.value!!
    }

    @Test
    fun aPastedLinkIsParsedAndShown() {
        paste("7300000000000000001")
        assertEquals("Pancakes in one pan", fragment.binding.title.text.toString())
        assertEquals("Stand-in Chef", fragment.binding.author.text.toString())
        val cover = fragment.viewModel.currentVideo.value!!.video_cover!!.substringAfter("://").substringAfter("/")
        // seen is written by the server's threads, so it is read while holding its lock.
        waitFor { synchronized(server.seen) { server.seen.any { it.endsWith(cover) } } }
        assertTrue(synchronized(server.seen) { server.seen.any { it.endsWith(cover) } })
        // The stand-in's cover decodes into the picture.
        waitFor { fragment.binding.ivSetting.drawable is BitmapDrawable }
        assertTrue(fragment.binding.ivSetting.drawable is BitmapDrawable)
    }

    @Test
    fun aSecondPressWhileTheLinkIsParsedWaits() {
        fragment.binding.tiktokUrl.setText("https://www.tiktok.com/@standin_chef/video/7300000000000000001")
        fragment.binding.confirmButton3.performClick()
        // The second click comes before the parse from the first can finish, so it is expected to
        // show the wait toast and not start another parse.
        fragment.binding.confirmButton3.performClick()
        assertEquals(fragment.getString(R.string.wait_finish_download_toast), ShadowToast.getTextOfLatestToast())
        // Waiting for the parse to finish keeps its work from running past the end of the test.
        waitFor { fragment.binding.title.text.isNotEmpty() }
    }

    @Test
    fun theSdChoiceDownloadsTheVideoToItsSavedRow() {
        val bean = paste("7300000000000000001")
        // The quality dialog is expected to appear on its own once the parse completes.
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<RadioButton>(R.id.sd)!!.isChecked = true
        dialog.findViewById<android.view.View>(R.id.ok)!!.performClick()
        // progressFinished turning true marks the end of the download, and only after that is the
        // database row read.
        waitFor { fragment.viewModel.progressFinished.value == true }
        val row = runBlocking { MyDataBase.instance.videoDao.queryVideoById(bean.video_id) }
        // After an SD download, the saved row has status 3 and is not marked HD.
        assertEquals(3, row?.video_status)
        assertEquals(false, row?.is_video_hd)
        // Once the download is complete, the download button's text changes to the play label.
        assertEquals(fragment.getString(R.string.play), fragment.binding.downloadVideo.text.toString())
    }

    @Test
    fun aThirdMp3OfAFreeUserOpensTheVipScreen() {
        // The mp3 download counter is preset to 3, and BillingState.state was set in start, so the
        // next mp3 press goes to PayActivity.
        TTApp.instance.sp.edit().putInt("mp3_d_count", 3).apply()
        paste("7300000000000000002")
        fragment.binding.downloadMp3.performClick()
        assertEquals(PayActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    @Test
    fun theToolbarOpensTheVipScreenAndTheSettings() {
        // performIdentifierAction runs each item's handler without opening the menu on screen.
        val menu = fragment.binding.toolbar.menu
        menu.performIdentifierAction(R.id.menu_vip, 0)
        assertEquals(PayActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        // nextStartedActivity removes the intent it returns, so this assertion sees only the
        // intent started by the settings item.
        menu.performIdentifierAction(R.id.menu_setting, 0)
        assertEquals("downloader.tk.userinterface.setting.ConfigActivity", shadowOf(host).nextStartedActivity.component?.className)
    }
}
