/*
 * Resolves the declaration steps. Four fixed opening steps always come first, followed by steps
 * that depend on the claim nature. With no nature chosen, only those four are returned.
 */
package tordafen

import HK.AccidentStepResolver
import HK.GlassStepResolver
import app.claims.steps.StepsResolver
import app.nature2.ClaimNature
import claim.declaration2.MitaTraStorages
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep

class MitaTraStepResolver(private val mitaTraStorages: MitaTraStorages) :
    StepsResolver {
    override fun resolve(): List<MitaTraStep> {
        val origin = listOf(
            MitaTraStep.OnBoarding,
            MitaTraStep.Date,
            MitaTraStep.Location,
            MitaTraStep.Nature,
        )

        // BrokenGlass appends the glass steps, and any other non-null nature appends the accident
        // steps.
        val steps = when (mitaTraStorages.nature.nature) {
            null -> emptyList()
            ClaimNature.BrokenGlass -> GlassStepResolver(mitaTraStorages).resolve()
            else -> AccidentStepResolver(mitaTraStorages).resolve()
        }

        // A new resolver is built on each call, so the result reflects the storages at call time.
        return origin + steps
    }
}
