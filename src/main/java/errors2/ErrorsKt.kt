package errors2

import fr.melrovik.alohomora.ktor.client.core.AlohomoraException

import java.util.concurrent.CancellationException

import kotlin.random.Random

/*
 * Builds a six character code from A-Z and 0-9, seeded with the throwable's hash code.
 */
fun Throwable.generateErrorCode(): String {
    // There are 36 symbols, so there are 36^6 possible codes.
    val chars = (('A'..'Z') + ('0'..'9'))
    // The same hash code always gives the same code.
    val random = Random(this.hashCode())
    return (1..6)
        .map { chars[random.nextInt(0, chars.size)] }
        .joinToString("")
}

/*
 * Checks whether this throwable or one of its causes, up to limitDepth, is a cancellation.
 */
private fun Throwable.hasCancellationCause(depth: Int = 1, limitDepth: Int = 10): Boolean {
    // Depth starts at 1, so at most nine throwables are checked. This also ends cause cycles.
    if (depth >= limitDepth) return false
    // Coroutine cancellation exceptions are this type through a typealias.
    return when (this) {
        is CancellationException -> true
        else -> cause?.hasCancellationCause(depth + 1, limitDepth) ?: false
    }
}

private fun Throwable.isCancellation(): Boolean {
    return hasCancellationCause()
}

/*
 * Checks whether this throwable or one of its causes, up to limitDepth, is an HTTP error.
 */
private fun Throwable.hasHttpCause(depth: Int = 1, limitDepth: Int = 10): Boolean {
    // Only the first nine throwables in the chain are checked.
    if (depth >= limitDepth) return false
    return when (this) {
        is AlohomoraException.Http -> true
        else -> cause?.hasHttpCause(depth + 1, limitDepth) ?: false
    }
}

private fun Throwable.isHttpError(): Boolean {
    return hasHttpCause()
}

/*
 * An error is ignorable when it is a cancellation or an HTTP error.
 */
fun Throwable.isIgnorableError(): Boolean {
    return isCancellation() || isHttpError()
}
