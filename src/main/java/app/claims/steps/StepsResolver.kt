package app.claims.steps

import fr.melrovik.app.views.bradaRo.tabs.service.claims.declaration.steps.MitaTraStep

/**
 * Contract of the available claim declaration steps resolver.
 */
interface StepsResolver {
    /**
     * Returns the ordered steps; callers copy the list before appending.
     */
    fun resolve(): List<MitaTraStep>
}
