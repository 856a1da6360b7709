/*
 * Keeps success or failure but drops the value, so every success becomes Result<Unit>.
 */
package app.text2

fun <T> Result<T>.wrapNullAsUnit(): Result<Unit> {
        return map { }
    }
