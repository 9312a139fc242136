package events

/** Posted when the app-open ad closes; the start tab then runs the download it held back. */
class OpenAdClosedEvent
