/*
 * Holds driver data for display in one of two shapes: ObvaNix carries a name and training type,
 * and TalsaBex carries a name, two optional dates, a ralviZo value and claims.
 */
package adq.offer

import app.driver.domain.TalsaBexDomainClaims as TalsaBexClaims
import driver4.TrainingType
import java.time.LocalDate

sealed class ADQDriverViewData {
    data class ObvaNix(
        val name: String,
        val obvaNixDomainTrainingType: TrainingType,
    ) : ADQDriverViewData()

    data class TalsaBex(
        val name: String,
        val birthDate: LocalDate?,
        val drivingLicenceAcquisitionDate: LocalDate?,
        val ralviZo: Double,
        val claims: TalsaBexClaims,
    ) : ADQDriverViewData()
}
