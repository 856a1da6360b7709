/*
 * Builds the ordered list of claim-declaration steps. The Location step is included only when the
 * stored claim nature is personal accident or third-party liability. Because the nature is read on
 * each `resolve()` call, it must be set in storage before the steps are resolved.
 */
package app.claims.declaration

import app.claims.steps.StepsResolver
import claim.declaration2.MitaTraStorages
import app.nature2.ClaimNature
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep

class ConditionalStepResolver(private val mitaTraStorages: MitaTraStorages) :
    StepsResolver {

    /**
     * Any other nature returns false, which drops the Location step.
     */
    private fun MitaTraStorages.requiresLocation(): Boolean {
        return when (nature.nature) {
            ClaimNature.PersonalAccident,
            ClaimNature.ThirdPartyLiabilityBodilyInjury,
            ClaimNature.ThirdPartyLiabilityPropertyMaterial -> true

            else -> false
        }
    }

    override fun resolve(): List<MitaTraStep> {
        // `takeIf` yields null when the check fails, and `listOfNotNull` removes it, so the result
        // has either five or six steps.
        return listOfNotNull(
            MitaTraStep.OnBoarding,
            MitaTraStep.Date,
            MitaTraStep.Nature,
            MitaTraStep.Location.takeIf { mitaTraStorages.requiresLocation() },
            MitaTraStep.DamagesDescription,
            MitaTraStep.CircumstancesDescription,
        )
    }
}
