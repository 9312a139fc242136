/*
 * Exercises the Room DAO of MyDataBase.instance directly inside runBlocking. It saves two video
 * rows through deleteVideo and one image row through insert. It checks that queryPage returns only
 * the video ids, newest first, and that the image row comes back with its URL list. It also checks
 * that delete removes a row from queryVideoById and from a page filtered by author.
 */
package downloader.tk.database

import downloader.tk.model.VideoBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyDataBaseTest {
    /**
     * Builds a finished row (video_status 3) with the given create_time; image flips the two
     * boolean flags and adds one image URL.
     */
    private fun bean(id: String, time: Long, image: Boolean = false) = VideoBean(
        "http://127.0.0.1/v/$id", id, "http://127.0.0.1/$id.mp4", null, null, "desc $id", "au", "Author", null,
        null, null, null, null, !image, false, false, image, if (image) listOf("http://127.0.0.1/a.jpg") else null
    ).apply { video_status = 3; create_time = time }

    @Test
    fun savedRowsComeBackNewestFirstPerKindAndDeleteRemovesThem() = runBlocking {
        val dao = MyDataBase.instance.videoDao
        // The download flow saves a finished video through deleteVideo (kind 0: insert or replace).
        dao.deleteVideo(bean("a", 1))
        dao.deleteVideo(bean("b", 2))
        dao.insert(bean("c", 3, image = true))
        // "c" is an image row, and "b" has the larger create_time, so only b then a come back.
        assertEquals(listOf("b", "a"), dao.queryPage(1, 3, 3, null).map { it.video_id })
        val images = dao.queryPage(3, 0, 3, null)
        assertEquals(listOf("http://127.0.0.1/a.jpg"), images.single().image_urls)
        // Deletion is keyed by the row, so an equal bean removes "a" from lookups and from the
        // author-filtered page.
        dao.delete(bean("a", 1))
        assertNull(dao.queryVideoById("a"))
        assertEquals(listOf("b"), dao.queryPage(1, 3, 3, "au").map { it.video_id })
    }
}
