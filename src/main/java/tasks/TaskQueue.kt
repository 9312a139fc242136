package tasks

import kotlinx.coroutines.channels.Channel

/** The queue the home tab's prefetch tasks add to (written from its callers; nothing in the tree reads it). */
class TaskQueue {
    private val channel = Channel<Int>(Channel.UNLIMITED)

    suspend fun enqueue(value: Int) = channel.send(value)

    fun enqueueFirst(value: Int) {
        channel.trySend(value)
    }

    companion object {
        @JvmStatic
        val shared = TaskQueue()
    }
}
