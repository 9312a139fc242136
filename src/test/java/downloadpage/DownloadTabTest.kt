/*
 * Tests the download tab and the detail screen. showTab hosts DownloadPageFragment with its three
 * pages and banner area, lays it out and idles; tests then drive the toolbar, the sort and more
 * menus, and DownloadDetailActivity's buttons. @Before removes sticky EventBus events, sets a free
 * billing state and reseeds v1 (time 1) and v2 (time 2); @After clears StandIn.fill so later tests
 * take the fill answer from the system property again. Menu listeners are called directly with
 * items inflated into a throwaway MenuBuilder.
 */
package downloadpage

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import app.download3.DownloadPageListener
import app.popup.DownloadMenuClickListener
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.database.MyDataBase
import downloader.tk.model.VideoBean
import downloader.tk.userinterface.batch.BatchDownloadActivity2
import downloader.tk.userinterface.download.DownloadDetailActivity
import downloader.tk.userinterface.download.DownloadPageFragment
import downloader.tk.userinterface.player.ImageActivity
import downloader.tk.userinterface.player.VideoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.anythink.core.api.StandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import prefs.PrefsUtil

@RunWith(RobolectricTestRunner::class)
class DownloadTabTest {
    private val dao = MyDataBase.instance.videoDao

    /**
     * create_time sets the newest-first order, so v2 lists before v1.
     */
    private fun bean(id: String, time: Long) = VideoBean(
        "http://127.0.0.1/v/$id", id, null, null, null, "desc $id", "au", "Author", null,
        null, null, null, null, true, false, false, false, null
    ).apply { video_status = 3; create_time = time }

    @Before
    fun rows() {
        // a sticky Mp3DownloadEvent left by another test would switch the tab to the mp3 page
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents()
        billing.BillingState.state = -1 // a free user, whatever an earlier test class left
        runBlocking {
            // Removes what queryPage returns for types 1 to 3 before the two rows are seeded.
            for (type in 1..3) dao.queryPage(type, 0, 3, null).forEach { dao.delete(it) }
            dao.deleteVideo(bean("v1", 1))
            dao.deleteVideo(bean("v2", 2))
        }
    }

    private fun idle() {
        // Five rounds: sleep 50 ms for background loads, then run what they and the banner
        // callbacks posted to the main looper.
        repeat(5) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
    }

    /**
     * Gives the host and its pager a real 720x1280 size before idling.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 720, 1280)
        idle()
    }

    private fun showTab(): DownloadPageFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val host = DownloadPageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        layout(host.requireView())
        return host
    }

    /**
     * single() fails unless exactly one VideoPageFragment is among the host's children.
     */
    private fun videoPage(host: DownloadPageFragment) =
        host.childFragmentManager.fragments.filterIsInstance<VideoPageFragment>().single()

    /**
     * Inflates the menu resource into a fresh MenuBuilder and returns the item with that id, or
     * null when the menu lacks it.
     */
    private fun item(host: DownloadPageFragment, menu: Int, id: Int) =
        MenuBuilder(host.requireContext()).also { host.requireActivity().menuInflater.inflate(menu, it) }.findItem(id)

    @After
    fun noFill() {
        StandIn.fill = null
    }

    @Test
    fun tabHostSwitchesListTypeAndSortsTheShownPage() {
        // With fill true, StandIn.fills() answers yes for every banner load, whatever the system
        // property holds.
        StandIn.fill = true
        val host = showTab()
        assertEquals(3, host.binding.tabLayout.tabCount)
        // A free user gets the AnyThink banner; once it shows, the house banner hides.
        assertEquals(View.VISIBLE, host.binding.adCard.visibility)
        assertEquals(View.GONE, host.binding.defaultAd.visibility)
        assertEquals(listOf("v2", "v1"), videoPage(host).videoList.map { it.video_id })

        // The list-type action sets the shared listType to 2 and stores it as last_list_ui_type.
        host.binding.toolbar.menu.performIdentifierAction(R.id.menu_list_ui, 0)
        assertEquals(2, host.viewModel.listType.value)
        assertEquals(2, PrefsUtil.getPrefs(host.requireContext()).getInt("last_list_ui_type", 0))

        // sort_time_on gives oldest first here: v1 (time 1) before v2 (time 2).
        DownloadPageListener(host, 3).onMenuItemClick(item(host, R.menu.menu_sort, R.id.sort_time_on))
        // the page reloads on the IO dispatcher: wait for it, up to 10 s
        val until = System.currentTimeMillis() + 10_000
        // Idles until the order matches or the deadline passes; a timeout then fails the assertion
        // below.
        while (videoPage(host).videoList.map { it.video_id } != listOf("v1", "v2") && System.currentTimeMillis() < until) idle()
        assertEquals(listOf("v1", "v2"), videoPage(host).videoList.map { it.video_id })
    }

    @Test
    fun moreMenuOpensDetailsAndDeletesTheRow() {
        val host = showTab()
        // With no AnyThink fill, the house banner shows.
        assertTrue(host.binding.defaultAd.isShown)
        val page = videoPage(host)
        // Index 0 is v2, the newest row.
        val row = page.videoList[0]
        DownloadMenuClickListener(page, row, 0, 1).onMenuItemClick(item(host, R.menu.menu_video_more, R.id.menu_detail))
        val detail = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(DownloadDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("v2", (detail.getSerializableExtra("bean") as VideoBean).video_id)

        DownloadMenuClickListener(page, row, 0, 1).onMenuItemClick(item(host, R.menu.menu_video_more, R.id.menu_delete))
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The positive button confirms; after idling the page list holds only v1.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("v1"), page.videoList.map { it.video_id })
    }

    @Test
    fun detailShowsTheItemAndStartsPlayBatchAndPay() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DownloadDetailActivity::class.java).putExtra("bean", bean("v1", 1))
        val detail = Robolectric.buildActivity(DownloadDetailActivity::class.java, intent).setup().get()
        idle()
        // The title is the author id after an @, and priceLabel shows the description.
        assertEquals("@au", detail.binding.titleText.text.toString())
        assertEquals("desc v1", detail.binding.priceLabel.text.toString())
        val started = shadowOf(detail)

        // payButton plays v1 in VideoActivity with _type 1; buyButton opens BatchDownloadActivity2
        // for author au.
        detail.binding.payButton.performClick()
        val play = started.nextStartedActivity
        assertEquals(VideoActivity::class.java.name, play.component!!.className)
        assertEquals(1, play.getIntExtra("_type", -1))

        detail.binding.buyButton.performClick()
        val batch = started.nextStartedActivity
        assertEquals(BatchDownloadActivity2::class.java.name, batch.component!!.className)
        assertEquals("au", batch.getStringExtra("author_id"))

        // A photo post's Play opens the photo viewer.
        files.FileHelper.getImageFile(0, "p1").writeBytes(ByteArray(1))
        // p1 has a one-byte first image written above and is_image set, so its payButton starts
        // ImageActivity instead of VideoActivity.
        val photo = bean("p1", 3).apply { is_image = true }
        val photoDetail = Robolectric.buildActivity(DownloadDetailActivity::class.java, Intent(detail, DownloadDetailActivity::class.java).putExtra("bean", photo)).setup().get()
        idle()
        photoDetail.binding.payButton.performClick()
        assertEquals(ImageActivity::class.java.name, shadowOf(photoDetail).nextStartedActivity.component!!.className)

        // Past the free music downloads, a free user is sent to the VIP page.
        PrefsUtil.getPrefs(detail).edit().putInt("mp3_d_count", 3).commit()
        // commit() wrote mp3_d_count synchronously, so with count 3 and the free state from
        // @Before, restoreButton starts PayActivity.
        detail.binding.restoreButton.performClick()
        assertEquals("downloader.tk.billing.PayActivity", started.nextStartedActivity.component!!.className)
    }
}
