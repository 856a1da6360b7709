/*
 * Passes saved results to a local result handler and turns the outcome of the remote fraud check
 * into a mapped check-information result.
 */
package app.checkinformation.data

import app.payment9.SCheckInformationResult as CheckInformationResult
import storage.result.ResultHandler
import app.subscription.fraud.FraudRiskMapper
import fraudcheck.FraudCheckDataSource

class CheckInformationRepositoryImpl(
    private val local: ResultHandler,
    private val remote: FraudCheckDataSource,
) : CheckInformationRepository {
    override fun saveResult(result: CheckInformationResult) {
        local.onResult(result)
    }

    override suspend fun checkFraud(): Result<CheckInformationResult> {
        val fraud = remote.checkFraud()

        return when {
            // runCatching turns an exception thrown by the mapper into a failed Result, so it does
            // not escape.
            fraud.isSuccess -> Result.runCatching {
                FraudRiskMapper.mapFraudRisk(fraud.getOrThrow())
            }

            else -> Result.failure(fraud.exceptionOrNull()!!)
        }
    }
}
