/*
 * Starts a JDK HttpServer on an ephemeral loopback port whose one path answers 302 with a Location
 * header. It runs ConnectionCodeFetcher against that path and checks that the code returned is the
 * redirect itself. The connection is left in the Ref, so its Location header can still be read,
 * which means the redirect is not followed.
 */
package app.parser

import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectionCodeFetcherTest {
    @Test
    fun redirectIsReportedNotFollowed() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v/1") { ex ->
            ex.responseHeaders.add("Location", "/video/7000000000000000001")
            // A length of -1 sends the 302 with no body.
            ex.sendResponseHeaders(302, -1)
            ex.close()
        }
        server.start()
        try {
            // Ref.ObjectRef is the holder into which the fetcher puts its HttpURLConnection.
            val ref = Ref.ObjectRef<HttpURLConnection?>()
            val code = runBlocking {
                ConnectionCodeFetcher(ref, URL("http://127.0.0.1:${server.address.port}/v/1"))()
            }
            assertEquals(302, code)
            assertEquals("/video/7000000000000000001", ref.element!!.getHeaderField("Location"))
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave the port
            // bound.
            server.stop(0)
        }
    }
}
