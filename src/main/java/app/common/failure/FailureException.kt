package app.common.failure

/**
 * A failure handed to an [ErrorHandler].
 */
class FailureException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
