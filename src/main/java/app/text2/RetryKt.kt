/*
 * Retries a suspend block that reports failure through its Result.
 */
package app.text2

import app.logging.Logger
import kotlinx.coroutines.delay

suspend fun <T> retryCoroutine(
	times: Int,
	delayBetweenRetry: Long,
	shouldRetry: suspend (Throwable?) -> Boolean,
	block: suspend () -> Result<T?>
): Result<T?> {
	// Runs block at most times - 1 times here, with one last attempt after. When times is 1 or
	// less, block runs only once. A success, even with a null value, returns at once.
	repeat(times - 1) {
		val result = block()
		val exception = result.exceptionOrNull()
		if (exception == null) {
			return result
		} else {
			val shouldRetry = shouldRetry(exception)
			if (shouldRetry) {
				Logger.logThrowable("retryCoroutine", exception)
				delay(delayBetweenRetry)
			} else {
				return result
			}
		}
	}
	return block()
}
