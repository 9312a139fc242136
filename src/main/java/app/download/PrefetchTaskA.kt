/*
 * Enqueues the value 1 on the shared TaskQueue singleton.
 */
package app.download

import tasks.TaskQueue

suspend fun prefetchTaskA() {
    TaskQueue.shared.enqueue(1)
}
