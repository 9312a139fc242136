package app.sort

/** Sort of the downloads page of type page: 1 A–Z, 2 Z–A, 3 newest first, 4 oldest first. */
class SortRequest(val page: Int, val code: Int)
