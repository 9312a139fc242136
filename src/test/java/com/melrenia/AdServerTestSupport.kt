package com.melrenia

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper (10 ms of its clock at a time, so data binding frames run) until [done]
 * holds; the libraries' requests run on IO threads.
 */
fun awaitMain(timeoutMs: Long = 8000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}
