/*
 * Calls each parser's fetchIfEnabled and the two list sources' fetchData against the StandInServer
 * rule. server.seen lists every request as "host path", in order. Each test therefore pins both
 * the bean that results and exactly which hosts were contacted. The Firebase Remote Config default
 * for api_toggle is reset to an empty string before each test; the toggle test then swaps in a
 * seven-entry list.
 */
package app.parser

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import downloader.tk.model.VideoBean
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

/** The parsers and pagers against the stand-in server, reached through the tt.standin setting. */
@RunWith(RobolectricTestRunner::class)
class ParserStandInTest {
    @get:Rule val standIn = StandInServer()
    private val server get() = standIn.server

    @Before
    fun start() {
        // With api_toggle empty, TikwmRequest, RapidApiParser, RapidParseSource and
        // SnapDouyinParser still run, but TikwmParser stays off.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("api_toggle" to ""))
    }

    @Test
    fun tikwmParsesAShortLinkIntoAVideoBean() {
        val bean = runBlocking { TikwmRequest().fetchIfEnabled("https://vm.tiktok.com/ZMstand01/") } as VideoBean
        assertEquals("7300000000000000001", bean.video_id)
        // The media URLs in the bean point back at the server's own base URL.
        assertEquals(server.baseUrl() + "/media/video_01_hd.mp4", bean.video_hd_url)
        assertEquals("Stand-in Chef", bean.author)
        assertEquals(96000L, bean.hd_video_size)
        assertEquals(listOf("api-node-us.tikwm.com /"), server.seen)
    }

    @Test
    fun apiToggleKeepsAClosedParserOffTheNetworkUntilRemoteConfigOpensIt() {
        val photo = "https://www.tiktok.com/@standin_chef/photo/7300000000000000003"
        // The closed parser returns null before making any request.
        assertNull(runBlocking { TikwmParser().fetchIfEnabled(photo) })
        assertTrue(server.seen.isEmpty())

        // seven entries replace the defaults; api #3 (TikwmParser) is the third
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("api_toggle" to "[true,true,true,false,true,true,false]"))
        val bean = runBlocking { TikwmParser().fetchIfEnabled(photo) } as VideoBean
        assertTrue(bean.is_image)
        assertEquals(3, bean.image_urls!!.size)
        // The seventh toggle is false, so RapidParseSource returns null, and the one request
        // recorded is TikwmParser's.
        assertNull(runBlocking { RapidParseSource().fetchIfEnabled(photo) })
        assertEquals(listOf("tikwm.com /api"), server.seen)
    }

    @Test
    fun snapDouyinTakesIdAndAuthorFromTheShortLinksRedirect() {
        val bean = runBlocking { SnapDouyinParser().fetchIfEnabled("https://vm.tiktok.com/ZMstand03/") } as VideoBean
        assertEquals("7300000000000000003", bean.video_id)
        assertEquals("standin_chef", bean.author_id)
        assertTrue(bean.is_image)
        assertEquals(3, bean.image_urls!!.size)
        // Two requests in order: resolving the short link, then the snapdouyin data API. The id
        // and author come from the first of them.
        assertEquals(listOf("vm.tiktok.com /ZMstand03/", "snapdouyin.app /wp-json/aio-dl/video-data"), server.seen)
    }

    @Test
    fun unknownVideoGetsEachApisFailureAndNoBean() {
        val unknown = "https://www.tiktok.com/@nobody/video/7399999999999999999"
        assertNull(runBlocking { TikwmRequest().fetchIfEnabled(unknown) })
        assertNull(runBlocking { RapidApiParser().fetchIfEnabled(unknown) })
        assertNull(runBlocking { RapidParseSource().fetchIfEnabled(unknown) })
        // Each of the three parsers made exactly one request and returned null, with no retries.
        assertEquals(3, server.seen.size)
    }

    @Test
    fun pagersFollowCursorAndHasMore() {
        // userAgent is set to the account name the server pages through.
        val tikwm = TikwmSource().apply { userAgent = "standin_chef" }
        val first = runBlocking { tikwm.fetchData() }
        assertEquals(listOf("7300000000000000001", "7300000000000000002"), first.map { it.video_id })
        assertTrue(tikwm.enabled)
        val second = runBlocking { tikwm.fetchData() }
        assertEquals(listOf("7300000000000000003", "7300000000000000004"), second.map { it.video_id })
        assertTrue(second[0].is_image)
        // The second page is the last, so enabled turns false, and the first item of that page is
        // a photo post.
        assertFalse(tikwm.enabled)

        val tokapi = RapidTokapiListSource().apply { userAgent = "standin_chef"; apiKey = "2" }
        assertEquals(2, runBlocking { tokapi.fetchData() }.size)
        assertFalse(tokapi.enabled)
        // One fetch returns two items, turns enabled off and leaves apiKey reading "4".
        assertEquals("4", tokapi.apiKey)
    }
}
