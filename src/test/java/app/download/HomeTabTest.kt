/*
 * Exercises VideoDownloadViewModel under Robolectric, with the StandInServer JUnit rule answering
 * every request the view model makes. Most tests call parse, which submits a share link and blocks
 * until currentVideo holds a VideoBean. They then call startDownload or retryDownload and wait,
 * through waitFor, on LiveData flags, EventBus events or toasts. The test instance registers
 * itself on EventBus around each test, so events collects the uiType of every DownloadStateEvent
 * in arrival order. Results are read back from the saved files, the counters in the prefs, the DAO
 * row, the MainActivity statics and the toasts.
 */
package app.download

import app.files.FileHelper as PostFolder
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.MainActivity
import downloader.tk.database.MyDataBase
import downloader.tk.model.VideoBean
import events.DownloadStateEvent
import files.FileHelper
import java.io.File
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.PrefsUtil
import standin.StandInServer
import standin.waitFor

/** The home tab's jobs, through its view model as the start tab joins it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * JUnit rule that serves each request for the test; server is read through the rule on every
     * access rather than held in a field.
     */
    @get:Rule val standIn = StandInServer()
    private val server get() = standIn.server
    private lateinit var vm: VideoDownloadViewModel
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test
     * and only holds that test's events.
     */
    private val events = mutableListOf<Int>()

    /**
     * EventBus reaches this only while the instance is registered, from start until stop.
     */
    @Subscribe
    fun onSaved(event: DownloadStateEvent) {
        events += event.uiType
    }

    /**
     * The billing state is reset before the view model is built, and the subscriber is registered
     * before any test step can post an event.
     */
    @Before
    fun start() {
        billing.BillingState.state = -1 // a free user, whatever an earlier test class left
        vm = VideoDownloadViewModel(app)
        EventBus.getDefault().register(this)
    }

    /**
     * EventBus keeps registered subscribers, so without this each earlier test instance would go
     * on collecting events.
     */
    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns null until some toast has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    private fun parse(id: String, kind: String = "video"): VideoBean {
        vm.submitLink("https://www.tiktok.com/@standin_chef/$kind/$id")
        waitFor { vm.currentVideo.value != null }
        return vm.currentVideo.value as VideoBean
    }

    private fun prefs() = PrefsUtil.getPrefs(app)

    /**
     * After a plain parse, the test expects HD to be preselected and the searching flag to be
     * cleared.
     */
    @Test
    fun aSharedLinkIsParsedAndShownForTheQualityChoice() {
        val bean = parse("7300000000000000001")
        assertEquals("7300000000000000001", bean.video_id)
        assertEquals("Pancakes in one pan", bean.desc)
        assertEquals("standin_chef", bean.author_id)
        assertEquals(true, vm.hdSelected.value)
        assertEquals(false, vm.searchingState.value)
    }

    @Test
    fun textWithoutAShareLinkSaysSoAndParsesNothing() {
        vm.submitLink("look at this")
        // Idling the main looper runs what the view model posted there before the toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.invalid_link_tips), toast())
        assertTrue(server.seen.isEmpty())
    }

    /**
     * A null active NetworkInfo makes the view model refuse the link at once: the toast is checked
     * without idling, and no request reaches the server.
     */
    @Test
    fun withoutNetworkTheTabSaysSo() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        vm.submitLink("https://www.tiktok.com/@standin_chef/video/7300000000000000001")
        assertEquals(app.getString(R.string.exception_network), toast())
        assertTrue(server.seen.isEmpty())
    }

    /**
     * The server has no such video, so the test waits for any toast and expects the generic
     * failure text with currentVideo still null.
     */
    @Test
    fun anUnknownVideoEndsInTheFailureToast() {
        vm.submitLink("https://www.tiktok.com/@nobody/video/7399999999999999999")
        waitFor { toast() != null }
        assertEquals(app.getString(R.string.download_fail_toast), toast())
        assertNull(vm.currentVideo.value)
    }

    @Test
    fun theSdVideoIsStreamedSavedCountedAndAnnounced() {
        val bean = parse("7300000000000000001")
        // usedData is captured first because it is a static that other tests also raise; only this
        // download's 48000 bytes are compared.
        val used = MainActivity.usedData
        vm.startDownload(bean, false)
        // Both conditions are needed: the progress flag and the posted event are two separate
        // signals of one finished save.
        waitFor { vm.progressFinished.value == true && events.isNotEmpty() }
        val file = FileHelper.getVideoFile(app, bean.video_id)
        assertEquals(48000L, file.length())
        // No sibling named with a ".1" suffix may remain once the save is done.
        assertFalse(File(file.path + ".1").exists())
        assertEquals(100, vm.progressValue.value)
        assertEquals(1, prefs().getInt("d_count", 0))
        assertEquals(listOf(1), events)
        assertEquals(app.getString(R.string.download_success_toast), toast())
        // The exit screen's figures: the bytes streamed and the last cover.
        assertEquals(used + 48000L, MainActivity.usedData)
        assertEquals(bean.video_cover, MainActivity.lastCoverUrl)
        // runBlocking runs the DAO lookup from the test thread; the test expects the row's status
        // to read 3.
        val row = runBlocking { MyDataBase.instance.videoDao.queryVideoById(bean.video_id) }
        assertEquals(3, row?.video_status)
    }

    /**
     * The same video is parsed twice: the second parse must show the already-downloaded toast.
     * showedToast searches every toast shown, not only the latest.
     */
    @Test
    fun theHdButtonFetchesTheHdFileAndTheNextParseSaysItIsThere() {
        val bean = parse("7300000000000000004")
        vm.startDownload(bean, true)
        waitFor { vm.progressFinished.value == true && events.isNotEmpty() }
        assertEquals(72000L, FileHelper.getVideoFile(app, bean.video_id).length())
        assertEquals(true, bean.is_video_hd)
        val already = app.getString(R.string.already_download_toast)
        parse("7300000000000000004")
        waitFor { ShadowToast.showedToast(already) }
        assertTrue(ShadowToast.showedToast(already))
        // The test expects the counter at 2 after the one HD save and the repeated parse.
        assertEquals(2, prefs().getInt("d_count", 0))
    }

    @Test
    fun aPhotoPostSavesEachImage() {
        val bean = parse("7300000000000000003", "photo")
        assertTrue(bean.is_image)
        vm.startDownload(bean, false)
        waitFor { events.isNotEmpty() }
        // The files are checked by index 0, 1 and 2, each 3072 bytes, one per image URL of the
        // post.
        for (i in 0 until 3) assertEquals(3072L, FileHelper.getImageFile(i, bean.video_id).length())
        // The photo viewer lists the post's folder.
        assertEquals(3, PostFolder.getVideoDir(bean.video_id).listFiles()!!.size)
        assertEquals(listOf(3), events)
        assertEquals(app.getString(R.string.download_images_succ), toast())
    }

    @Test
    fun aPhotoPostWithAMissingImageReportsTheFailure() {
        val bean = parse("7300000000000000003", "photo")
        // Keeps the first real image and adds a URL the server does not hold, so the save fails
        // partway through.
        bean.image_urls = listOf(bean.image_urls!![0], "https://p16.tiktokcdn.com/media/gone.jpg")
        vm.startDownload(bean, false)
        waitFor { vm.failState.value == true }
        assertEquals(app.getString(R.string.download_images_fail), toast())
        // A failed image save posts no DownloadStateEvent.
        assertTrue(events.isEmpty())
    }

    @Test
    fun anAutoDownloadSettingAboveOneStartsTheSdDownloadRightAfterTheParse() {
        // With auto_download_res at 2, the parse itself starts the SD download, so startDownload
        // is never called and the test waits on the event alone.
        prefs().edit().putInt("auto_download_res", 2).apply()
        val bean = parse("7300000000000000005")
        waitFor { events.isNotEmpty() }
        assertEquals(44000L, FileHelper.getVideoFile(app, bean.video_id).length())
        assertEquals(false, bean.is_video_hd)
        assertEquals(false, vm.hdSelected.value)
    }

    @Test
    fun theMusicIsSavedAsMp3AndCounted() {
        val bean = parse("7300000000000000002")
        // Here retryDownload saves the post's music as an MP3, and its progress is reported
        // through the image progress LiveData.
        vm.retryDownload()
        waitFor { vm.imageProgressValue.value == 100 }
        assertEquals(24000L, FileHelper.mp3File(app, bean.video_id).length())
        assertEquals(1, prefs().getInt("mp3_d_count", 0))
        assertEquals(true, vm.imageProgressVisible.value)
        assertEquals(app.getString(R.string.download_mp3_success_toast), toast())
        // The MP3 page reloads on it.
        assertEquals(listOf(2), events)
    }

    /**
     * The waitFor matches the exact failure text, because another toast may have been shown
     * earlier in the flow.
     */
    @Test
    fun aMissingMusicFileReportsTheMp3Failure() {
        val bean = parse("7300000000000000002")
        bean.music_url = "https://sf16.tiktokcdn.com/media/gone.mp3"
        vm.retryDownload()
        waitFor { toast() == app.getString(R.string.download_mp3_fail_toast) }
        assertEquals(app.getString(R.string.download_mp3_fail_toast), toast())
        assertEquals(0, prefs().getInt("mp3_d_count", 0))
        // An MP3 failure leaves the image failure flag false and the MP3 counter at 0.
        assertEquals(false, vm.imageFailState.value)
    }
}
