/*
 * Drives BatchDownloadActivity2 end to end against the StandInServer rule and a Room database
 * emptied before each test. Helpers open the screen and wait for the first page, drag for more
 * pages, lay out the list to reach row holders, tap rows to toggle selection and press the action
 * button. idleUntil polls in real time because lists, downloads and database writes finish on
 * other threads. The tests cover downloaded marks, paging to the end, the selection count, the
 * free and VIP limits with HD, the progress dialog and cancelling.
 */
package downloader.tk.userinterface.batch

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.batch.ItemHolder
import app.download2.FileDownloader
import app.binding.DownloadProgressBinding
import app.parser.TikwmSource
import billing.BillingState
import com.scwang.smart.refresh.layout.constant.RefreshState
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.database.MyDataBase
import downloader.tk.model.VideoBean
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.PrefsUtil
import standin.StandInServer

/** The batch screen against the stand-in list and media server: author standin_chef has 4 posts, 2 a page. */
@RunWith(RobolectricTestRunner::class)
class BatchDownloadActivity2Test {
    @get:Rule val standIn = StandInServer()
    private lateinit var controller: ActivityController<BatchDownloadActivity2>
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PrefsUtil.getPrefs(app)

    @Before
    fun start() {
        // -1 resets the static VIP state, which is shared by all tests in the process.
        BillingState.state = -1
        // A cancelled stream's name stays listed when it had already finished; start each test with none.
        FileDownloader.pendingNames.clear()
        // Room refuses clearAllTables on the main thread, and this test thread is the main
        // looper's thread. The call therefore runs on a new thread that is joined at once.
        Thread { MyDataBase.instance.clearAllTables() }.apply { start(); join() }
    }

    @After
    fun stop() {
        // A test may fail before open() is called, leaving the controller unset.
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    private fun idleUntil(what: String, cond: () -> Boolean) {
        // Waits up to 15 s of wall-clock time. Each round drains due main-looper tasks, then
        // sleeps 5 ms so background work can progress.
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(5)
        }
    }

    private fun open(author: String = "standin_chef", list: String? = null): BatchDownloadActivity2 {
        val intent = Intent(app, BatchDownloadActivity2::class.java).putExtra("author_id", author)
        if (list != null) intent.putExtra("list", list)
        controller = Robolectric.buildActivity(BatchDownloadActivity2::class.java, intent).setup()
        val activity = controller.get()
        // Without a list extra, the screen loads from the source, so open waits for two rows and
        // loading false; callers that pass a list wait on their own.
        if (list == null) idleUntil("first page") { activity.viewModel.videos.size == 2 && activity.viewModel.loadingLive.value == false }
        return activity
    }

    /** A finger drags the list up at its end and rests before lifting (no fling); the next page comes and the pulled footer closes. */
    private fun loadMore(activity: BatchDownloadActivity2, size: Int) {
        val list = activity.binding.recyclerView
        val x = list.width / 2f
        val y = list.height / 2f
        val down = SystemClock.uptimeMillis()
        // Events come 500 ms apart at offsets 0, 100, 200 and 200. The finger rests at 200 before
        // lifting, so there is no fling velocity and the pull at the list's end triggers the load.
        listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 100, MotionEvent.ACTION_MOVE to 200, MotionEvent.ACTION_UP to 200)
            .forEachIndexed { i, (action, dy) ->
                MotionEvent.obtain(down, down + 500L * i, action, x, y - dy, 0).also { list.dispatchTouchEvent(it) }.recycle()
            }
        idleUntil("page of $size") { activity.viewModel.videos.size == size && activity.viewModel.loadingLive.value == false }
        // Each check first moves the looper clock on by 100 ms, so the footer's close animation
        // can reach RefreshState.None.
        idleUntil("footer closed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); activity.binding.refreshLayout.state == RefreshState.None }
    }

    private fun loadMoreEnabled(activity: BatchDownloadActivity2): Boolean {
        // mEnableLoadMore is private in the refresh layout, so reflection reads whether loading
        // more is still allowed.
        val field = activity.binding.refreshLayout.javaClass.getDeclaredField("mEnableLoadMore").apply { isAccessible = true }
        return field.getBoolean(activity.binding.refreshLayout)
    }

    private fun row(activity: BatchDownloadActivity2, position: Int): ItemHolder {
        val recycler = activity.binding.recyclerView
        // Forces a 1080 x 1920 measure and layout so the recycler binds holders for the rows asked
        // for; without it, findViewHolderForAdapterPosition may find none.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return recycler.findViewHolderForAdapterPosition(position) as ItemHolder
    }

    private fun tap(activity: BatchDownloadActivity2, vararg positions: Int) {
        // A click on a row's picture toggles its selection, so tapping the same row twice
        // deselects it.
        positions.forEach { row(activity, it).picture.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startBatch(activity: BatchDownloadActivity2) {
        activity.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun downloadedIds(): List<String> = runBlocking { MyDataBase.instance.videoDao().queryDownloadedVideoIds() }

    @Test
    fun firstPageShowsWithDownloadedVideosMarked() {
        val saved = VideoBean("https://www.tiktok.com/@standin_chef/video/7300000000000000001", "7300000000000000001",
            null, null, null, null, null, null, null, null, null, null, null, true, false, false, false, null)
        // Status 3 marks a finished download, which the screen shows as downloaded.
        saved.video_status = 3
        // A video whose download never finished is not marked.
        val unfinished = saved.copy(origin_url = "https://www.tiktok.com/@standin_chef/video/7300000000000000002", video_id = "7300000000000000002")
        unfinished.video_status = 1
        runBlocking { MyDataBase.instance.videoDao().insert(saved); MyDataBase.instance.videoDao().insert(unfinished) }
        val activity = open()
        val videos = activity.viewModel.videos
        // Only the first page of two rows is loaded.
        assertEquals(2, activity.binding.recyclerView.adapter!!.itemCount)
        assertEquals(listOf("7300000000000000001"), videos.filter { it.downloaded }.map { it.video_id })
        val first = row(activity, videos.indexOfFirst { it.downloaded })
        assertEquals(View.VISIBLE, first.downloadedIcon.visibility)
        // A downloaded row shows its icon instead of a check box.
        assertEquals(View.GONE, first.checkBox.visibility)
        assertEquals("@standin_chef", activity.binding.titleText.text.toString())
    }

    @Test
    fun loadMoreGoesPageByPageUntilTheSourceHasNoMore() {
        val activity = open()
        assertTrue(loadMoreEnabled(activity))
        // A flick of the list settles at its end, and the next page comes.
        activity.binding.recyclerView.fling(0, 8000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idleUntil("page of 4") { activity.viewModel.videos.size == 4 && activity.viewModel.loadingLive.value == false }
        assertEquals(4, activity.viewModel.videos.map { it.video_id }.toSet().size)
        // Once the last page is in, the source's api is switched off and load more is disabled.
        assertFalse(TikwmSource.api.enabled)
        assertFalse(loadMoreEnabled(activity))
    }

    @Test
    fun selectionIsCountedInTheTitleAndEnablesTheButton() {
        val activity = open()
        assertFalse(activity.binding.actionButton.isEnabled)
        tap(activity, 0, 1)
        assertEquals("Batch download (2)", activity.binding.actionButton.text.toString())
        assertTrue(activity.binding.actionButton.isEnabled)
        tap(activity, 0, 1)
        assertEquals("Batch download (0)", activity.binding.actionButton.text.toString())
        assertFalse(activity.binding.actionButton.isEnabled)
    }

    @Test
    fun nonVipGetsOneFreeBatchOfAtMostThreeWithoutHdThenTheVipScreen() {
        // auto_download_res 1 asks for HD, yet the free batch below must run without it.
        prefs.edit().putInt("auto_download_res", 1).apply()
        val activity = open()
        loadMore(activity, 4)
        tap(activity, 0, 1, 2, 3)
        // Four rows are over the free limit of three: only a toast is shown, with no progress
        // dialog.
        startBatch(activity)
        assertEquals(app.getString(R.string.free_users_limited_to_3_downloads), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        // Deselecting row 3 leaves three rows, which starts the one free batch and sets
        // has_free_batch_download.
        tap(activity, 3)
        startBatch(activity)
        assertTrue(prefs.getBoolean("has_free_batch_download", false))
        assertEquals(false, activity.viewModel.hdEnabledLive.value)
        idleUntil("free batch") { activity.viewModel.downloadingLive.value == false }
        ShadowDialog.getLatestDialog().dismiss()
        // With the free batch used, the next batch opens PayActivity and shows the batch_vip toast
        // instead.
        tap(activity, activity.viewModel.videos.indexOfFirst { !it.downloaded })
        startBatch(activity)
        assertEquals("downloader.tk.billing.PayActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(app.getString(R.string.batch_vip), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun vipIsLimitedToThirtyAndGetsHdOnlyWithAutoDownloadRes1() {
        prefs.edit().putBoolean("tk_vip_year", true).apply()
        // The 31 rows share one post address and stream but get ids v1 to v31.
        val list = (1..31).joinToString(",", "[", "]") {
            """{"origin_url":"https://www.tiktok.com/@standin_chef/video/7300000000000000001","video_id":"v$it","video_url":"https://v16m.tiktokcdn.com/media/video_01_sd.mp4","is_image":false}"""
        }
        val activity = open(list = list)
        idleUntil("list extra") { activity.viewModel.videos.size == 31 }
        @Suppress("UNCHECKED_CAST")
        val select = activity.viewModel.adapter.source as (Int, Boolean) -> Unit
        activity.viewModel.videos.forEachIndexed { i, v -> v.is_selected = true; select(i, true) }
        // 31 rows are over the VIP limit of 30: a toast is shown, with no dialog.
        startBatch(activity)
        assertEquals(app.getString(R.string.limited_to_30_downloads_2), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
        // Deselects every row but the first; i + 1 restores the index after drop(1).
        activity.viewModel.videos.drop(1).forEachIndexed { i, v -> v.is_selected = false; select(i + 1, false) }
        startBatch(activity)
        // With auto_download_res unset, HD stays off.
        assertEquals(false, activity.viewModel.hdEnabledLive.value)
        idleUntil("sd batch") { activity.viewModel.downloadingLive.value == false }
        prefs.edit().putInt("auto_download_res", 1).apply()
        // The same single row runs again, now with res 1.
        startBatch(activity)
        // Robolectric's network is cellular: the HD question comes first; its "no" button keeps HD on.
        val question = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(app.getString(R.string.batch_download_non_wifi_tips), question.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        question.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, activity.viewModel.hdEnabledLive.value)
        // HD goes through a new parse of the post's address, then the parsed HD stream.
        idleUntil("hd batch") { activity.viewModel.downloadingLive.value == false }
        // The first row ends flagged as HD.
        assertEquals(true, activity.viewModel.videos[0].is_video_hd)
    }

    @Test
    fun queueDownloadsPhotoPostAndVideoWithProgressAndSavesThem() {
        val activity = open()
        loadMore(activity, 4)
        // Picks one photo post and one video from the four loaded rows.
        val photo = activity.viewModel.videos.indexOfFirst { it.is_image }
        val video = activity.viewModel.videos.indexOfFirst { !it.is_image }
        tap(activity, photo, video)
        startBatch(activity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        idleUntil("batch end") { activity.viewModel.downloadingLive.value == false }
        val ids = activity.viewModel.videos.let { listOf(it[photo].video_id, it[video].video_id) }
        // Rows are saved separately from the queue ending, so this waits until the database lists
        // both ids.
        idleUntil("rows saved") { downloadedIds().containsAll(ids) }
        // The progress dialog's layout is a data binding. Finding it from the cancel view reaches
        // the counter and percent texts, and executePendingBindings applies the latest values.
        val progress = DataBindingUtil.findBinding<DownloadProgressBinding>(dialog.findViewById<View>(R.id.cancel)!!)!!
        progress.executePendingBindings()
        assertEquals("2/2", progress.counterText.text.toString())
        // The photo post came last: its progress is taken before each image, 0, 33, 66.
        assertEquals("66%", progress.percentText.text.toString())
        assertEquals(View.VISIBLE, progress.progressContainer.visibility)
        // Both items end in status 3, the finished state.
        assertEquals(3, activity.viewModel.videos[photo].video_status)
        assertEquals(3, activity.viewModel.videos[video].video_status)
        // Close: the dialog goes and the saved items show as downloaded, no longer selected.
        dialog.findViewById<View>(R.id.close)!!.performClick()
        // Closing refreshes the list off the main thread, so this waits until the screen is no
        // longer busy and nothing is selected.
        idleUntil("selection refresh") { activity.viewModel.busyLive.value == false && activity.viewModel.selectedCountLive.value == 0 }
        assertFalse(dialog.isShowing)
        assertTrue(activity.viewModel.videos[photo].downloaded && activity.viewModel.videos[video].downloaded)
    }

    @Test
    fun cancelStopsTheQueueAndViewDownloadsOpensTheAlbum() {
        val activity = open()
        tap(activity, 0, 1)
        startBatch(activity)
        val dialog = ShadowDialog.getLatestDialog()
        // Cancel asks for confirmation, and the confirmation's negative button stops the queue and
        // empties pendingVideos.
        dialog.findViewById<View>(R.id.cancel)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.viewModel.pendingVideos.isEmpty())
        assertEquals(false, activity.viewModel.downloadingLive.value)
        assertFalse(dialog.isShowing)
        // View downloads opens AlbumListActivity with a serialized bean and finishes the batch
        // screen.
        dialog.findViewById<View>(R.id.view_downloads)!!.performClick()
        val album = shadowOf(activity).nextStartedActivity
        assertEquals("downloader.tk.userinterface.download.AlbumListActivity", album.component!!.className)
        assertNotNull(album.getSerializableExtra("bean"))
        assertTrue(activity.isFinishing)
    }
}
