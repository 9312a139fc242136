package events

/** Posted sticky when an mp3 is saved (type 2); the downloads tab opens its mp3 page. */
class Mp3DownloadEvent(val type: Int)
