package events

/** Posted sticky when an mp3 download starts; the downloads tab switches to its mp3 page. */
class Mp3DownloadEvent
