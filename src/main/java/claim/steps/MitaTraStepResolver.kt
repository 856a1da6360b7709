/*
 * Picks the claim steps from the service availability status. The result is always one step: email
 * information for the five listed exclusions, contact preparation otherwise.
 */
package claim.steps

import app.claims.steps.StepsResolver
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep
import serviceavailability.AvailabilityStatus

class MitaTraStepResolver(private val serviceStatus: AvailabilityStatus?) : StepsResolver {

    /**
     * A null status and any status outside these five give false.
     */
    private fun isExcludedStatus(serviceStatus: AvailabilityStatus?): Boolean {
        return when (serviceStatus) {
            AvailabilityStatus.ExclusionCellinksMoto,
            AvailabilityStatus.ExclusionAikanMoto,
            AvailabilityStatus.ExclusionAikanCarRag,
            AvailabilityStatus.ExclusionAikanCarStandard,
            AvailabilityStatus.ExclusionMilaPno -> true
            else -> false
        }
    }

    /**
     * For example, ExclusionMilaPno yields [EmailInformation], while null yields
     * [ContactPreparation].
     */
    override fun resolve(): List<MitaTraStep> = mutableListOf<MitaTraStep>().apply {
        when {
            this@MitaTraStepResolver.isExcludedStatus(serviceStatus) -> this += MitaTraStep.EmailInformation
            else -> this += MitaTraStep.ContactPreparation
        }
    }
}
