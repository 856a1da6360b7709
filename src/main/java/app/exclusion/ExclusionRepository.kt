package app.exclusion

import app.quote.declaration.DeclarationResult
import app.quote3.RenriLixDeclaration

/**
 * Checks a car declaration against the simulation it belongs to.
 */
interface ExclusionRepository {
    suspend fun analyse(simulationId: String, declaration: RenriLixDeclaration): Result<DeclarationResult>
}
