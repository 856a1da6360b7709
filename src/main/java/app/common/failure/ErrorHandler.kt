package app.common.failure

/**
 * Turns a failure into data of type T, or rethrows it.
 */
interface ErrorHandler<T> {
    suspend fun handle(ex: FailureException): T
}
