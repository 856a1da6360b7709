/*
 * Models a loaded value as one of four states: success with a value, failure with an optional
 * throwable, loading, or empty. The factory builds these states, and map and getOrNull read them
 * without the caller matching each case.
 */
package app.core

sealed class Result<out T> {

    data class Success<out T>(val value: T) : Result<T>()

    data class Failure(val error: Throwable?) : Result<Nothing>()

    object Loading : Result<Nothing>()

    object Empty : Result<Nothing>()

    companion object Factory {
        /**
         * getOrThrow cannot throw here because it is reached only when exceptionOrNull returned
         * null.
         */
        fun <T> fromResult(tRes: kotlin.Result<T>): Result<T> {
            val error = tRes.exceptionOrNull()
            return if (error == null) success(tRes.getOrThrow()) else failure(error)
        }

        fun <T> success(value: T): Result<T> {
            return Success(value)
        }

        fun <T> failure(error: Throwable): Result<T> {
            return Failure(error)
        }

        fun <T> loading(): Result<T> {
            return Loading
        }

        fun <T> empty(): Result<T> {
            return Empty
        }

        // Nothing asked yet: the same state as empty.
        fun <T> idle(): Result<T> {
            return Empty
        }

        fun <T> error(error: Throwable): Result<T> {
            return failure(error)
        }
    }

    /**
     * A value is returned only for Success; Empty, Failure and Loading all give null.
     */
    fun getOrNull(): T? {
        return when (this) {
            is Success -> value
            is Empty,
            is Failure -> null
            is Loading -> null
        }
    }

    /**
     * True only for the Empty object, so idle() also reads as empty, while a Success holding null
     * does not.
     */
    val isEmpty: Boolean
        get() = when (this) {
            is Empty -> true
            is Failure -> false
            is Loading -> false
            is Success -> false
        }

    @Suppress("UNCHECKED_CAST")
    fun <U> map(f: (T) -> U): Result<U> {
        // f runs only on Success; the other states carry no T and pass through unchanged.
        return when (this) {
            is Empty -> Empty
            is Failure -> this
            is Loading -> Loading
            is Success -> Success(f(value))
        }
    }
}
