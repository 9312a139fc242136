package app.events

/** Asks the downloads page of uiType (1 video, 3 image, 2 mp3) to reload with the list state. */
class PageEvent(val uiType: Int, val state: Int)
