package app.events

/** A download of uiType (1 video, 2 mp3, 3 image) was saved; that downloads page reloads. */
class NewDownloadedEvent(val uiType: Int)
