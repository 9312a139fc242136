package we

/** The mp3 download's name for NewDownloadedEvent (2 mp3 saved). */
typealias DownloadSuccessEvent = app.events.NewDownloadedEvent
