/*
 * Sends claim declarations and claim flow steps to the back office through two API clients.
 * createFlow and updateFlow wrap their arguments into request DTOs for the flows API. createClaim
 * first maps the declaration with toCreateDto, then calls the disaster case API and converts the
 * reply with toClaim. Each operation logs a failure and otherwise returns the API Result. Only the
 * two clients are held as state, so no call order is required.
 */
package claims.declaration.remote

import app.claim.entity.ClaimWithRelations
import app.claims.icons.DisasterCaseNatureMapper
import app.logging.Logger
import app.mapping2.DisasterCaseMapper.toClaim
import app.network.client.AlohomoraClientHolder
import app.text2.formatIsoDateTimeWithZone
import app.util3.tryOrNull
import api.DisasterCasesApi
import api.FlowsApi
import claim.declaration.MitaTra
import claim.declaration.ClaimFlow
import claim.mapper.ClaimDtoMapper.buildDisasterCaseActors
import claim.mapper.ClaimDtoMapper.buildClaimCarDeclaration
import claim.mapper.ClaimDtoMapper.buildThirdPartyActors
import fr.melrovik.melrovikApi.frontOffice.models.ClaimFlowCreateDto
import fr.melrovik.melrovikApi.frontOffice.models.ClaimFlowDataDto
import fr.melrovik.melrovikApi.frontOffice.models.ClaimFlowMetadataDto
import fr.melrovik.melrovikApi.frontOffice.models.ClaimFlowNextStepRequestDto
import fr.melrovik.melrovikApi.frontOffice.models.ClaimFlowResponseDto
import fr.melrovik.melrovikApi.frontOffice.models.CreateDisasterCaseDto
import fr.melrovik.melrovikApi.frontOffice.models.EClaimInnerSteps
import fr.melrovik.melrovikApi.frontOffice.models.EDisasterCaseNature

class MitaTraRemoteDataSource(
    private val disasterCasesApi: DisasterCasesApi,
    private val flowsApi: FlowsApi,
) : MitaTraDataSource {

    companion object {
        /**
         * Tag passed to every Logger call in this class.
         */
        private val TAG = MitaTraRemoteDataSource::class.java.simpleName
    }

    // MAPPING IN
    private fun MitaTra.toCreateDto(
        claimFlow: ClaimFlow?,
    ): CreateDisasterCaseDto? {

        // The local dateTime shadows the declaration's property. Any of these ends the mapping
        // with null: a missing date, a date that formatIsoDateTimeWithZone cannot format, or a
        // nature the mapper does not know. createClaim then reports RequestPreparationFailure.
        val dateTime = dateTime ?: return null
        val formattedDateTime = dateTime.formatIsoDateTimeWithZone() ?: return null
        // This check runs before the flow's nature is consulted, so an unmapped local nature
        // returns null even when claimFlow carries a valid calculatedNature.
        val disasterCaseNature = DisasterCaseNatureMapper.toDisasterCaseNature(nature) ?: return null
        val declarationLocation = location

        // The nature computed by the flow wins when it is a known value
        val mappedNature = claimFlow?.calculatedNature
            ?.let { remoteNature -> tryOrNull { EDisasterCaseNature.valueOf(remoteNature) } }
            ?: disasterCaseNature

        // The fourth parameter is passed null by position. town, zipCode and country become null
        // when the location, its address or its country is absent.
        return CreateDisasterCaseDto(
            nature = mappedNature,
            date = formattedDateTime,
            circumstances = circumstances.orEmpty(),
            null,
            town = declarationLocation?.address?.town,
            zipCode = declarationLocation?.address?.zipCode,
            country = declarationLocation?.country?.name,
            damageDescription = damages,
            isReportSignedByBothParties = getOtherInfoFlag(),
            isPoliceInvolved = getAdditionalInfoFlag(),
            carDeclaration = buildClaimCarDeclaration(this),
            actors = buildDisasterCaseActors(this),
            thirdParties = buildThirdPartyActors(this)
        )
    }

    /**
     * Returns carDeclaration.isPoliceInvolved unchanged, or null when either is absent, and it
     * fills isPoliceInvolved.
     */
    private fun MitaTra.getAdditionalInfoFlag(): Boolean? = carDeclaration?.isPoliceInvolved?.let { it
    }

    /**
     * Returns carDeclaration.isAccidentReportCompleted unchanged, and it fills
     * isReportSignedByBothParties.
     */
    private fun MitaTra.getOtherInfoFlag(): Boolean? = carDeclaration?.isAccidentReportCompleted?.let { it
    }
    // END MAPPING IN

    // CLAIM
    override suspend fun createFlow(contractId: String, data: ClaimFlowDataDto, metadata: ClaimFlowMetadataDto): Result<ClaimFlowResponseDto> =  flowsApi.createFlows(
        ClaimFlowCreateDto(
            contractId,
            2,
            data =  data,
            metadata =  metadata
        )
    ).onFailure { Logger.logThrowable(TAG, it) }

    override suspend fun createClaim(
        contractId: String,
        declaration: MitaTra,
        claimFlow: ClaimFlow?
    ): Result<ClaimWithRelations> {
        Logger.logVerbose(TAG, "Api: createClaim | declaration : $declaration")
        // A null mapping fails at once, with no network request.
        val createDto = declaration.toCreateDto(
            claimFlow
        ) ?: return Result.failure(AlohomoraClientHolder.AlohomoraClientException.RequestPreparationFailure)

        // mapCatching turns an exception from toClaim into a failure, so conversion errors are
        // logged by the same onFailure as API errors.
        return disasterCasesApi.createDisasterCasesByContractV2(contractId, createDto).mapCatching { disasterCaseDto ->
            toClaim(disasterCaseDto)
        }.onFailure { Logger.logError(TAG, "createClaim error", it)
        }
    }

    /**
     * Submits the current step with its data and metadata as a next-step request, and the server's
     * response comes back as the Result.
     */
    override suspend fun updateFlow(flowId: String, currentStep: EClaimInnerSteps, data: ClaimFlowDataDto, metadata: ClaimFlowMetadataDto): Result<ClaimFlowResponseDto> =  flowsApi.getNextStepFlows(
        ClaimFlowNextStepRequestDto(
            flowId,
            currentStep,
            data,
            metadata
        )
    ).onFailure { Logger.logThrowable(TAG, it) }
    // END CLAIM

}
