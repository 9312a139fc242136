/*
 * Covers the player's share and ringtone actions and the settings quality dialog under
 * Robolectric. Files come from PlayerTestData, and VideoActivity is started through its helper.
 * The ringtone test puts FakeMediaStore under the "media" authority and switches the
 * WRITE_SETTINGS app-op between errored and allowed. It then follows the confirm dialog through to
 * the inserted row, the default ringtone and the copied bytes. BillingState.state is reset before
 * each test and StandIn.fill is cleared after each, because both are static.
 */
package downloader.tk.userinterface.player

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.Settings
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import app.ringtone.RingtoneTaskHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.TTApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlayerActionsTest {
    private val app = RuntimeEnvironment.getApplication() as TTApp

    @Before
    fun setUp() {
        billing.BillingState.state = -1
    }

    @org.junit.After
    fun tearDown() {
        // Clears the interstitial fill flag that some tests set, so it does not reach the next
        // test.
        com.anythink.core.api.StandIn.fill = null
    }

    /**
     * Runs every task waiting on the main looper, including posted callbacks and the work that
     * follows the ad.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Job 2: the playing video goes out through the app's FileProvider. */
    @Test
    fun sharesPlayingVideoThroughFileProvider() {
        val video = PlayerTestData.downloadedVideo(app, "7101")
        val activity = PlayerTestData.startPlayer(app, listOf(PlayerTestData.bean("7101")), 0, 1).get()
        activity.binding.fullscreenButton.performClick() // the share button
        // The share press starts a chooser that wraps the actual send intent, so the send intent
        // is taken from EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/mp4", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The authority is the package's fileProvider, and its path maps the video into the app's
        // files directory under the post id.
        assertEquals("downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.fileProvider", uri.authority)
        assertEquals("/files/7101/video.mp4", uri.path)
    }

    /** Job 3: WRITE_SETTINGS first, then the confirm dialog sets the music as the ringtone through MediaStore. */
    @Test
    fun setsPlayingMusicAsRingtone() {
        // Registers FakeMediaStore for the "media" authority, so MediaStore calls made during the
        // ringtone step reach it.
        val media = Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        PlayerTestData.downloadedMusic(app, "7102")
        val activity = PlayerTestData.startPlayer(app, listOf(PlayerTestData.bean("7102", "song")), 0, 2).get()

        val appOps = app.getSystemService(android.app.AppOpsManager::class.java)!!
        // With the app-op errored, the first press finds no write permission and is expected to
        // open the system WRITE_SETTINGS screen for a result.
        appOps.setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, android.app.AppOpsManager.MODE_ERRORED)
        activity.binding.muteButton.performClick() // set as ringtone
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)

        appOps.setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, android.app.AppOpsManager.MODE_ALLOWED)
        // Once the app-op is allowed, the same press shows the confirm dialog.
        activity.binding.muteButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        com.anythink.core.api.StandIn.fill = true // a non-VIP user sees the interstitial first
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Right after the click nothing has been inserted yet. The insert runs only when the main
        // looper is idled.
        assertEquals(null, media.inserted)
        idle()
        val ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)
        // The default ringtone now points at the row that FakeMediaStore returned, which is the
        // table URI with "/1" appended.
        assertEquals(media.inserted, ringtone)
        // The display name is built from the music name, so "song" becomes "Tk_ringtone-song.mp3".
        assertEquals("Tk_ringtone-song.mp3", media.values!!.getAsString("_display_name"))
        // All 64 bytes written by downloadedMusic were copied through openFile into the provider's
        // temp file.
        assertEquals(64L, media.file.length())
        assertEquals(app.getString(R.string.set_ringtone_success), ShadowToast.getTextOfLatestToast())
    }

    /** Job 6: the settings screen's quality dialog saves HD with auto-download and hands back the choice. */
    @Test
    fun qualityDialogSavesAutoDownloadRes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var chosen: Any? = null
        // The callback stores whatever value the dialog hands back, so the assertions below can
        // read the user's choice.
        RingtoneTaskHelper(activity).showVideoQualityDialog(0L, 0L, true) { chosen = it; Unit }
        val dialog = ShadowDialog.getLatestDialog() as BottomSheetDialog
        dialog.findViewById<RadioGroup>(R.id.radio_group)!!.check(R.id.hd)
        val box = dialog.findViewById<CheckBox>(R.id.auto_download)!!
        box.isChecked = true
        dialog.findViewById<Button>(R.id.ok)!!.performClick()
        // Choosing hd with auto-download checked saves 1 under auto_download_res and passes the
        // same 1 to the callback.
        assertEquals(1, app.getPrefInt("auto_download_res", 0))
        assertEquals(1, chosen)
        // Pressing ok also closes the bottom sheet.
        assertFalse(dialog.isShowing)
    }

    /** MediaStore's audio table: no row found, one inserted, its bytes kept in a file. */
    class FakeMediaStore : ContentProvider() {
        var inserted: Uri? = null
        var values: ContentValues? = null
        /**
         * A temp file receives the bytes written through openFile.
         */
        val file: File = File.createTempFile("ringtone", ".mp3")
        override fun onCreate() = true
        /**
         * Every query returns an empty cursor, so the ringtone code never finds an existing row
         * and always inserts a new one.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_id", "_display_name"))
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            this.values = values
            // Keeps the inserted URI and the values, so the test can compare them with the default
            // ringtone and the display name.
            inserted = Uri.withAppendedPath(uri, "1")
            return inserted!!
        }
        override fun getType(uri: Uri) = "audio/mpeg"
        /**
         * Opens the temp file in the mode the caller asks for, so writes through the content
         * resolver end up in that file.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        /**
         * Delete and update change nothing and report zero rows.
         */
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}
