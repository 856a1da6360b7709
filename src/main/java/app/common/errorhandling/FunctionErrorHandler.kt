/*
 * Wraps a function as an ErrorHandler, so handling a failure returns whatever the function builds
 * from it.
 */
package app.common.errorhandling

import app.common.failure.ErrorHandler
import app.common.failure.FailureException

class FunctionErrorHandler<T>(
    private val produceNewData: (FailureException) -> T
) : ErrorHandler<T> {
    override suspend fun handle(ex: FailureException): T = produceNewData(ex)
}
