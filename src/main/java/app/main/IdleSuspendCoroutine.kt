/*
 * A suspending entry point that only delegates to BackgroundTask.execute.
 */
package app.main

import app.tasks.BackgroundTask

suspend fun idleSuspendCoroutine() {
    BackgroundTask.execute()
}
