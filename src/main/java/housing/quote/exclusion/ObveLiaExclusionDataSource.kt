/*
 * Declares the contract for validating a housing declaration, either on its own or against an
 * existing simulation id, with each outcome returned as a Result.
 */
package housing.quote.exclusion

import app.housing.declaration.ObveLiaDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.ValidateDeclarationResultDto

interface ObveLiaExclusionDataSource {
    suspend fun validateDeclarationV2(declaration: ObveLiaDeclaration): Result<ValidateDeclarationResultDto>
    suspend fun validateDeclarationV2(declaration: ObveLiaDeclaration, simulationId: String): Result<ValidateDeclarationResultDto>
}
