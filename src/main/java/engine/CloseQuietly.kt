/*
 * Closes a coroutine dispatcher if it is closeable, and drops any exception that closing throws.
 */
package engine

import kotlinx.coroutines.CloseableCoroutineDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import java.io.Closeable

internal fun closeQuietly(dispatcher: CoroutineDispatcher) {
    dispatcher.closeDispatcher()
}

/** 关闭调度器，忽略关闭时的任何异常 */
private fun CoroutineDispatcher.closeDispatcher() {
    try {
        // A dispatcher of neither type is left as it is.
        if (this is CloseableCoroutineDispatcher) {
            close()
        } else if (this is Closeable) {
            close()
        }
    } catch (e: Throwable) {
    }
}
