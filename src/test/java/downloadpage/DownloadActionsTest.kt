/*
 * Tests the actions on the downloaded-videos list: a type-1 VideoPageFragment in a bare
 * AppCompatActivity, seeded by @Before with v1 (time 1, author au) and v2 (time 2, author other),
 * so newest first puts v2 at position 0 and v1 at 1. The test and the page share the
 * activity-scoped HomeViewModel, which sets the list type and reports loading.
 */
package downloadpage

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download3.BaseDownloadPageFragment
import app.main.HomeViewModel
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.database.MyDataBase
import downloader.tk.model.VideoBean
import downloader.tk.userinterface.download.AlbumListActivity
import downloader.tk.userinterface.player.VideoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadActionsTest {
    private val dao = MyDataBase.instance.videoDao
    /**
     * Set by showVideos; home() reads it, so a test must call showVideos before home().
     */
    private lateinit var activity: AppCompatActivity

    private fun bean(id: String, time: Long, author: String = "au") = VideoBean(
        "http://127.0.0.1/v/$id", id, null, null, null, "desc $id", author, "Author", null,
        null, null, null, null, true, false, false, false, null
    ).apply { video_status = 3; create_time = time }

    @Before
    fun rows() {
        runBlocking {
            // Deletes what queryPage returns for each of types 1 to 3, so rows left by other tests
            // don't shift positions or counts.
            for (type in 1..3) dao.queryPage(type, 0, 3, null).forEach { dao.delete(it) }
            dao.deleteVideo(bean("v1", 1))
            dao.deleteVideo(bean("v2", 2, author = "other"))
        }
    }

    private fun idle() {
        // Page loads finish off the main thread: each round sleeps 50 ms of real time for them,
        // then runs what they posted to the main looper.
        repeat(5) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    private fun showVideos(): VideoPageFragment {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val page = VideoPageFragment()
        page.arguments = Bundle().apply { putInt("P_TYPE", 1) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // An exact 720x1280 measure and layout makes the RecyclerView bind rows; without it
        // findViewHolderForAdapterPosition returns null and row() fails on !!.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return page
    }

    private fun home() = ViewModelProvider(activity)[HomeViewModel::class.java]

    private fun row(page: BaseDownloadPageFragment, pos: Int): View =
        page.binding.recyclerView.findViewHolderForAdapterPosition(pos)!!.itemView

    @Test
    fun listTypeSwitchesBetweenLinesAndGrid() {
        val page = showVideos()
        // No idle is needed: the page has swapped its layout manager by the time the assertion
        // runs.
        home().listType.value = 2
        assertTrue(page.binding.recyclerView.layoutManager is GridLayoutManager)
        home().listType.value = 1
        assertTrue(page.binding.recyclerView.layoutManager !is GridLayoutManager)
    }

    @Test
    fun tapOpensThePlayerOnThePageListAndAuthorTapOpensTheAuthorPage() {
        val page = showVideos()
        // Row 1 is v1, so the intent carries pos 1 and _type 1, and sharedVideos holds the whole
        // page in shown order, v2 then v1.
        row(page, 1).performClick()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, play.component!!.className)
        assertEquals(1, play.getIntExtra("pos", -1))
        assertEquals(1, play.getIntExtra("_type", -1))
        assertEquals(listOf("v2", "v1"), VideoActivity.sharedVideos.map { it.video_id })

        row(page, 0).findViewById<View>(R.id.author)!!.performClick()
        val album = shadowOf(activity).nextStartedActivity
        assertEquals(AlbumListActivity::class.java.name, album.component!!.className)
        assertEquals("v2", (album.getSerializableExtra("bean") as VideoBean).video_id)
    }

    @Test
    fun selectModeDeletesTheChosenRowsAndTheirFiles() {
        val page = showVideos()
        val dir = File(activity.getExternalFilesDir(null), "v1").apply { mkdirs() }
        val images = files.FileHelper.getImageFile(0, "v1").apply { writeBytes(ByteArray(1)) }.parentFile!!
        // The long press only enters select mode and selects nothing: after the tap on row 1 (v1)
        // the button counts 1 and only v1 is deleted.
        row(page, 0).performLongClick()
        idle()
        assertTrue(page.adapter!!.selectMode)
        row(page, 1).performClick()
        idle()
        assertEquals("Delete (1)", page.binding.actionButton.text.toString())
        page.binding.actionButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Only v2 stays in the table, and v1's folder under external files and its image folder
        // are removed with its row.
        assertEquals(listOf("v2"), runBlocking { dao.queryPage(1, 0, 3, null) }.map { it.video_id })
        assertTrue(!dir.exists())
        assertTrue(!images.exists())
        assertEquals(false, home().loading.value)
        assertEquals(View.GONE, page.binding.actionButton.visibility)
    }

    @Test
    fun albumPageListsTheAuthorsDownloads() {
        // v1's author au owns only v1; v2 belongs to other and must not appear.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), AlbumListActivity::class.java)
            .putExtra("bean", bean("v1", 1))
        val album = Robolectric.buildActivity(AlbumListActivity::class.java, intent).setup().get()
        idle()
        val page = album.supportFragmentManager.findFragmentById(R.id.fragment_container) as download.AuthorVideoFragment
        assertEquals(listOf("v1"), page.videoList.map { it.video_id })
    }
}
