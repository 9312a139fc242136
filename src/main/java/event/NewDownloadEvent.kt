package event

/**
 * MainActivity's name for the event the download flow posts when a download is saved
 * (app.events.NewDownloadedEvent), on which the downloads tab shows its badge.
 */
typealias NewDownloadEvent = app.events.NewDownloadedEvent
