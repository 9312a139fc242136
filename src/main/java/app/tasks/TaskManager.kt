package app.tasks

/** Keeps the last update of a finished download (written from its one caller, VideoDownloadViewModel). */
class TaskManager {
    var current: Any? = null

    fun update(value: Any?) {
        current = value
    }

    companion object {
        private val instance = TaskManager()

        @JvmStatic
        fun get(): TaskManager = instance
    }
}
