package app.tasks

import java.util.concurrent.Executor

/**
 * An [Executor] that calls [Runnable.run] directly on the same thread that executes
 * [Executor.execute].
 */
internal object DirectExecutor : Executor {
    /**
     * No queueing: any exception thrown by the command reaches the caller of execute.
     */
    override fun execute(command: Runnable) {
        command.run()
    }
}
