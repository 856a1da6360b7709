/*
 * An ErrorHandler that never produces a value: every handled failure is thrown again.
 */
package app.common.errorhandling

import app.common.failure.ErrorHandler
import app.common.failure.FailureException

class RethrowingErrorHandler<T> : ErrorHandler<T> {
    override suspend fun handle(ex: FailureException): T = throw ex
}
