package event

/** Posted on EventBus when a download has finished, so the downloads tab can show its badge. */
class NewDownloadEvent
