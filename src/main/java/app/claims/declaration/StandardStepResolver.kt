/*
 * Returns a fixed six-step declaration order in which Location is always present and comes before
 * Nature.
 */
package app.claims.declaration

import app.claims.steps.StepsResolver
import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep

class StandardStepResolver : StepsResolver {
    override fun resolve(): List<MitaTraStep> {
        // No entry here is nullable, so `listOfNotNull` returns all six steps.
        return listOfNotNull(
            MitaTraStep.OnBoarding,
            MitaTraStep.Date,
            MitaTraStep.Location,
            MitaTraStep.Nature,
            MitaTraStep.DamagesDescription,
            MitaTraStep.CircumstancesDescription,

            )
    }
}
