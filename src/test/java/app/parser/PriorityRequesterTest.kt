/*
 * Runs PriorityRequester.fetchVideo against the StandInServer rule and reads back its three prefs
 * keys. req_priority is a string of digit ranks. req_succ_counts_bean holds success counts as
 * JSON. url_req_round counts rounds. The tests show each call taking the first digit off
 * req_priority and trying that one API, only when it is enabled. A success is counted, and with
 * the false flag an empty order starts a new round.
 */
package app.parser

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import downloader.tk.TTApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The parser order that PriorityRequester keeps in the prefs, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PriorityRequesterTest {
    @get:Rule val standIn = StandInServer()
    private val server get() = standIn.server
    /**
     * The app's shared prefs, read again on each access.
     */
    private val sp get() = TTApp.instance.getSp()
    private val link = "https://www.tiktok.com/@standin_chef/video/7300000000000000001"

    @Before
    fun start() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("api_toggle" to ""))
    }

    @Test
    fun storedOrderResumesSkipsAClosedApiAndCountsTheSuccess() {
        sp.edit().putString("req_priority", "43").apply()
        val requester = PriorityRequester(true)
        // rank 4 (SetupDevApi) is off by default: no request, no bean
        assertNull(runBlocking { requester.fetchVideo(link) })
        // The skipped rank is still taken off, leaving "3".
        assertEquals("3", sp.getString("req_priority", null))
        val bean = runBlocking { requester.fetchVideo(link) }!!
        assertEquals("7300000000000000001", bean.video_id)
        // Rank 3 made the only request; the order is now empty, and the success is recorded under
        // reqNum 2 with a count of 1.
        assertEquals(listOf("tiktok-video-no-watermark2.p.rapidapi.com /"), server.seen)
        assertEquals("", sp.getString("req_priority", null))
        assertEquals("""{"listReqNums":[{"reqNum":2,"succCount":1}]}""", sp.getString("req_succ_counts_bean", null))
        // With the order empty, the requester built with true returns null and does not start a
        // round.
        assertNull(runBlocking { requester.fetchVideo(link) })
        assertEquals(0, sp.getInt("url_req_round", 0))
    }

    @Test
    fun aNewRoundOfTheFullOrderStartsWithTheAwemeFeed() {
        // No order is stored, so the false requester starts round 1, and its first request goes to
        // the aweme feed on a tiktokv.com host.
        val bean = runBlocking { PriorityRequester(false).fetchVideo(link) }!!
        assertEquals("7300000000000000001", bean.video_id)
        assertTrue(server.seen.single(), server.seen.single().matches(Regex("[a-z0-9-]+\\.tiktokv\\.com /aweme/v1/feed/")))
        assertEquals(1, sp.getInt("url_req_round", 0))
        // The remaining order holds the digits 1, 2, 3, 4 and 7, compared after sorting because
        // their order is not fixed.
        assertEquals("12347", sp.getString("req_priority", null)!!.toList().sorted().joinToString(""))
    }

    @Test
    fun afterSixRoundsTheFifthCountedApiIsNeverQueuedAndFailuresAreNotCounted() {
        // Each of reqNum 1 to 6 has a success count of 2, stored with the round already at 6.
        val counts = """{"listReqNums":[""" + (1..6).joinToString(",") { """{"reqNum":$it,"succCount":2}""" } + "]}"
        sp.edit().putInt("url_req_round", 6).putString("req_succ_counts_bean", counts).apply()
        val requester = PriorityRequester(false)
        val unknown = "https://www.tiktok.com/@nobody/video/7399999999999999999"
        // Five failing calls use up the whole order built for this round.
        repeat(5) { assertNull(runBlocking { requester.fetchVideo(unknown) }) }
        assertEquals("", sp.getString("req_priority", null))
        // No request went to snapdouyin.app, and the failures left the stored counts unchanged.
        assertFalse(server.seen.any { it.startsWith("snapdouyin.app") })
        assertEquals(counts, sp.getString("req_succ_counts_bean", null))
    }
}
