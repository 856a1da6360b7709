package app.helpers

import kotlinx.coroutines.delay

/**
 * Ensures that a suspend block takes at least [minTimeMillis] to execute,
 * even if [block] itself could finish faster.
 *
 * Behavior:
 * - Measures how long [block] takes.
 * - If the block takes less than [minTimeMillis], it waits (via [delay])
 *   until the minimum duration has elapsed.
 *
 * @param minTimeMillis Minimum duration in milliseconds that [block] should take.
 * @param block Suspend block to execute.
 */
suspend fun <T> ensureMinimumExecutionTime(
    minTimeMillis: Long,
    block: suspend () -> T
): T {
    val start = System.currentTimeMillis()
    val result = block()
    // Wall-clock time. For example, with a 500 ms minimum and a block that takes 120 ms, delay
    // waits 380 ms.
    val elapsed = System.currentTimeMillis() - start

    if (elapsed < minTimeMillis) {
        delay(minTimeMillis - elapsed)
    }

    // If block throws, the exception propagates at once and the minimum wait is skipped.
    return result
}
