/*
 * Validates a declaration through the remote source, retrying once without the simulation id if
 * the first call fails, then turns the returned exclusion codes into at most one Exclusion.
 */
package exclusion.repository

import app.exclusion4.Exclusion
import app.exclusion4.HQUnknownExclusionError as UnknownExclusionError
import app.housing.declaration.ObveLiaDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.ValidateDeclarationResultDto
import housing.quote.exclusion.ObveLiaExclusionDataSource

class ObveLiaExclusionRepository(
    private val remote: ObveLiaExclusionDataSource
) : ExclusionDataSource {

    override suspend fun validateDeclarationV2(
        simulationId: String,
        declaration: ObveLiaDeclaration
    ): Result<Exclusion?> {
        var result = remote.validateDeclarationV2(
            declaration,
            simulationId
        )
        // Fall back to validation without the simulation id
        if (result.isFailure) {
            // If this retry also fails, its failure is what the caller receives.
            result = remote.validateDeclarationV2(declaration)

        }
        return result.map { dto: ValidateDeclarationResultDto ->
            val type = dto.exclusions
            when {
                // No exclusion list means no exclusion; an empty list also ends as null through
                // firstOrNull.
                type == null -> null
                // Two or more codes become one Unknown holding them all rather than one specific exclusion.
                type.size > 1 -> Exclusion.Unknown(UnknownExclusionError(type.joinToString()))
                else -> type.firstOrNull()
                    ?.let {
                        Exclusion.createExclusion(it, declaration)
                    }
            }
        }
    }
}
