/*
 * One lazily made scheduled pool of four threads serves both immediate and delayed work, and it is
 * never shut down.
 */
package app.core.executor

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The app's background executor: a small pool of worker threads shared by all callers.
 */
class AppExecutor private constructor() : Executor {
    /**
     * Four core threads; extra tasks queue rather than adding threads.
     */
    private val executor: ScheduledExecutorService = Executors.newScheduledThreadPool(4)

    override fun execute(command: Runnable) {
        executor.execute(command)
    }

    fun schedule(command: Runnable, delayMillis: Long) {
        // The returned ScheduledFuture is dropped, so the task cannot be cancelled through this
        // class.
        executor.schedule(command, delayMillis, TimeUnit.MILLISECONDS)
    }

    companion object {
        private val shared by lazy { AppExecutor() }

        @JvmStatic
        fun getInstance(): AppExecutor = shared
    }
}
