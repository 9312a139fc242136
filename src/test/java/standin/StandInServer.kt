package standin

import android.os.Looper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

/** Each test's stand-in server on a free port with the shipped catalog; tt.standin points the app's hosts at it. */
class StandInServer : ExternalResource() {
    lateinit var server: ParseServer

    override fun before() {
        server = ParseServer(0, Paths.get("stubs/standin/catalog.json")).start()
        System.setProperty("tt.standin", server.baseUrl())
    }

    override fun after() {
        System.clearProperty("tt.standin")
        server.stop()
    }
}

/** Runs the main looper, 100 ms of its clock at a time, until [what] holds or 20 s have passed. */
fun waitFor(what: () -> Boolean) {
    val end = System.currentTimeMillis() + 20000
    while (!what() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
