/*
 * Contract for storing a check-information result and producing one from a fraud check.
 */
package app.checkinformation.data

import app.payment9.SCheckInformationResult as CheckInformationResult

interface CheckInformationRepository {
    fun saveResult(result: CheckInformationResult)

    suspend fun checkFraud(): Result<CheckInformationResult>
}
