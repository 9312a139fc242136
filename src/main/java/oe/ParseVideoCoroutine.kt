package oe

import downloader.tk.model.video_.Awe
import downloader.tk.userinterface.batch.BatchDownloadService

/** Shows what was parsed in the item's notification: the author as title, the description as text. */
suspend fun ParseVideoCoroutine(awe: Awe, service: BatchDownloadService) {
    val notifier = service.notifier
    val builder = notifier.createBuilder()
    awe.author?.nickname?.let { builder.setContentTitle(it) }
    awe.desc?.let { builder.setContentText(it) }
    builder.setProgress(0, 0, true)
    notifier.notificationManager.notify(notifier.notificationId(awe.aweme_id ?: ""), builder.build())
}
