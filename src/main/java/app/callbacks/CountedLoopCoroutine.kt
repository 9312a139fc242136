package app.callbacks

import java.util.concurrent.atomic.AtomicInteger

import app.channels.MessageChannel
import app.util.AppUtils
import app.video.query.VideoDao

import kotlinx.coroutines.CoroutineScope

/**
 * Consumes queued messages one by one until the pending counter of [loop]
 * drops back to zero.
 */
class CountedLoopCoroutine(
    private val loop: VideoDao
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Must only start while at least one message is counted as pending.
        check((loop.pendingCount as AtomicInteger).get() > 0)
        do {
            // Checked before each receive so a cancelled scope stops the loop between messages.
            AppUtils.ensureActive((loop.scope as CoroutineScope).coroutineContext)
            val action = loop.consumer as suspend (Any?) -> Any?
            val message = (loop.queue as MessageChannel).receive()
            // Each handled message decrements the counter; the loop ends when it reaches zero.
            action(message)
        } while ((loop.pendingCount as AtomicInteger).decrementAndGet() != 0)
    }
}
