/*
 * Immutable holder of a flow id, its MitaTraStep list, a step estimate and a nullable nature.
 */
package claim.declaration

import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep

data class ClaimFlow(
    val id: String,
    val steps: List<MitaTraStep>,
    val estimatedTotalNumberOfStep: Int,
    val calculatedNature: String?
)
