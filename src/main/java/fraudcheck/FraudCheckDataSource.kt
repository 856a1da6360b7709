/*
 * Declares one suspending fraud-risk check that returns its DTO or a failure inside a Result.
 */
package fraudcheck

import fr.melrovik.melrovikApi.frontOffice.models.CheckFraudRiskDto

interface FraudCheckDataSource {
  suspend fun checkFraud(): Result<CheckFraudRiskDto>
}
