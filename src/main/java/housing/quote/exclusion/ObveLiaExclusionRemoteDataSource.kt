/*
 * Validates a housing declaration through the simulations API on the IO context. Both overloads
 * build the same V2 request body from the declaration. They differ only in which endpoint they
 * call: the one without an estimate, or the one scoped to a simulation id. A failure carried in
 * the returned Result is logged under the class tag, and the Result is then handed back unchanged,
 * so callers still decide how to react to it.
 */
package housing.quote.exclusion

import api.SimulationsApi
import coroutines.CoroutineContextProvider
import app.housing.declaration.DeclarationMapper
import app.housing.declaration.ObveLiaDeclaration
import app.logging.Logger
import fr.melrovik.melrovikApi.frontOffice.models.EProductBranch
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.EValidationAlgorithmName
import fr.melrovik.melrovikApi.frontOffice.models.ExternalBusinessRuleExecutionContextDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialDeclarationType
import fr.melrovik.melrovikApi.frontOffice.models.ValidateDeclarationBodyDtoV2
import fr.melrovik.melrovikApi.frontOffice.models.ValidateDeclarationResultDto
import housing.type.HousingType
import kotlinx.coroutines.withContext

class ObveLiaExclusionRemoteDataSource(
    private val api: SimulationsApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider(),
) : ObveLiaExclusionDataSource {
    companion object {
        private val TAG = ObveLiaExclusionRemoteDataSource::class.java.simpleName
    }

    /**
     * withContext runs the network call on the io context rather than the caller's. The also block
     * only reads the Result, so logging never changes what is returned.
     */
    override suspend fun validateDeclarationV2(declaration: ObveLiaDeclaration): Result<ValidateDeclarationResultDto> = withContext(coroutineDispatchers.io) {
        api.validateDeclarationWithoutEstimateSimulationsV2(
            buildValidateBody(declaration),
        ).also { it.exceptionOrNull()?.let { e -> Logger.logThrowable(TAG, e) } }
    }

    /**
     * Follows the same flow as the overload above, but passes simulationId first to the
     * simulation-scoped endpoint.
     */
    override suspend fun validateDeclarationV2(declaration: ObveLiaDeclaration, simulationId: String) = withContext(coroutineDispatchers.io) {
        api.validateDeclarationSimulationsV2(
            simulationId,
            buildValidateBody(declaration),
        ).also { it.exceptionOrNull()?.let { e -> Logger.logThrowable(TAG, e) } }
    }

    /**
     * Wraps the mapped declaration as a house declaration, always with the MrhEstimate product
     * type and the HousingMilaAxa algorithm. productBranch is Student only when the housing type
     * is Student; for any other HousingType it is null.
     */
    private fun buildValidateBody(declaration: ObveLiaDeclaration) = ValidateDeclarationBodyDtoV2(
        declaration = PartialDeclarationType.HouseDeclaration(DeclarationMapper.toPartialDeclaration(declaration)),
        productType = EProductType.MrhEstimate,
        productBranch = if (declaration.type == HousingType.Student) EProductBranch.Student else null,
        context = ExternalBusinessRuleExecutionContextDto(
            validationAlgorithmName = EValidationAlgorithmName.HousingMilaAxa,
        ),
    )
}
