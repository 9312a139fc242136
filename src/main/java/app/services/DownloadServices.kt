package app.services

import tasks.TaskQueue

/** Holds the download queue (written from its one caller, which reads it). */
object DownloadServices {
    @JvmField
    val queue: Lazy<TaskQueue> = lazy { TaskQueue.shared }
}
