package events

/** Posted when a download of the home tab is saved: 1 video, 3 images (the downloads tab's badge). */
class DownloadStateEvent(val state: Int)
