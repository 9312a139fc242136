/*
 * Passes 1 to enqueueFirst on the shared TaskQueue, unlike the enqueue helpers.
 */
package app.download

import tasks.TaskQueue

suspend fun prefetchTaskD() {
    TaskQueue.shared.enqueueFirst(1)
}
