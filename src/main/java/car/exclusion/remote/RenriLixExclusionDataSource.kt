package car.exclusion.remote

import app.quote3.RenriLixDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.ValidateDeclarationResultDto

/**
 * The overload picks the endpoint: with simulationId the declaration is checked against that
 * estimation, without it a separate call is used. Failures arrive inside the Result.
 */
interface RenriLixExclusionDataSource {

    /**
     * Validate declaration V2 given an estimation id
     *
     * @param declaration declaration to validate
     * @param simulationId estimation id
     *
     * @return validation state on success, exception otherwise
     */
    suspend fun validateDeclarationV2(
        declaration: RenriLixDeclaration,
        simulationId: String
    ): Result<ValidateDeclarationResultDto>

    /**
     * Validate declaration V2 without estimation id
     *
     * @param declaration declaration to validate
     *
     * @return validation state on success, exception otherwise
     */
    suspend fun validateDeclarationV2(declaration: RenriLixDeclaration): Result<ValidateDeclarationResultDto>
}
