package task

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs start-up work off the main thread, one task after another. */
class TaskRunner private constructor() {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun execute(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        @JvmStatic
        val instance: TaskRunner by lazy { TaskRunner() }
    }
}
