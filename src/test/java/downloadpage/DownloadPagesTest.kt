/*
 * One test walks a type-1 VideoPageFragment through loading, reload on a NewDownloadedEvent and a
 * per-page sort, then shows a type-2 Mp3PageFragment with nothing to list. Rows come from the
 * shared database, and the test reads the fragment's videoList after idling for the
 * off-main-thread load.
 */
package downloadpage

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.download3.BaseDownloadPageFragment
import app.events.NewDownloadedEvent
import app.sort.SortRequest
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.database.MyDataBase
import downloader.tk.model.VideoBean
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DownloadPagesTest {
    /**
     * image sets both flag arguments that depend on it, so an image row is a photo post and stays
     * off the videos page.
     */
    private fun bean(id: String, time: Long, desc: String, image: Boolean = false) = VideoBean(
        "http://127.0.0.1/v/$id", id, null, null, null, desc, "au", "Author", null,
        null, null, null, null, !image, false, false, image, null
    ).apply { video_status = 3; create_time = time }

    private fun show(page: BaseDownloadPageFragment, type: Int): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        page.arguments = Bundle().apply { putInt("P_TYPE", type) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        return page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
    }

    private fun idle() {
        repeat(5) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    private fun ids(page: BaseDownloadPageFragment) = page.videoList.map { it.video_id }

    @Test
    fun pagesListTheirKindNewestFirstAndReloadOnNewDownload() {
        val dao = MyDataBase.instance.videoDao
        runBlocking {
            // The database outlives a test class: start from no rows.
            for (type in 1..3) dao.queryPage(type, 0, 3, null).forEach { dao.delete(it) }
            // Times 1, 2, 3 and descriptions b, a, c; i1 is newest but a photo, so the videos page
            // lists only v2, v1.
            dao.deleteVideo(bean("v1", 1, "b"))
            dao.deleteVideo(bean("v2", 2, "a"))
            dao.deleteVideo(bean("i1", 3, "c", image = true))
        }
        val videos = VideoPageFragment()
        val list = show(videos, 1)
        assertEquals(listOf("v2", "v1"), ids(videos))
        assertEquals(2, list.adapter!!.itemCount)

        runBlocking { dao.deleteVideo(bean("v3", 4, "c")) }
        // The event names page type 1; after idling the page has reloaded with v3 (time 4) first.
        EventBus.getDefault().post(NewDownloadedEvent(1))
        idle()
        assertEquals(listOf("v3", "v2", "v1"), ids(videos))

        // Sort A–Z by description, for this page only.
        EventBus.getDefault().post(SortRequest(1, 1))
        idle()
        // By description a, b, c this gives v2, v1, v3.
        assertEquals(listOf("v2", "v1", "v3"), ids(videos))

        val mp3s = Mp3PageFragment()
        show(mp3s, 2)
        assertEquals(emptyList<String>(), ids(mp3s))
        // No type-2 rows exist, so the list is empty and the root's second child is shown.
        assertEquals(View.VISIBLE, (mp3s.requireView() as android.view.ViewGroup).getChildAt(1).visibility)
    }
}
