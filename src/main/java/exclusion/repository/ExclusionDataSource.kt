/*
 * Declares one suspending check of a declaration for a simulation, returning a Result holding an
 * exclusion or null.
 */
package exclusion.repository

import app.exclusion4.Exclusion
import app.housing.declaration.ObveLiaDeclaration

interface ExclusionDataSource {

    /**
     * Validate housing quote declaration
     */
    suspend fun validateDeclarationV2(
        simulationId: String,
        declaration: ObveLiaDeclaration
    ): Result<Exclusion?>
}
