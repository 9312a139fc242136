package events

/** The download flow's name for NewDownloadedEvent (1 video, 3 image saved). */
typealias DownloadStateEvent = app.events.NewDownloadedEvent
