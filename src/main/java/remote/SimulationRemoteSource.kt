package remote

import api.SimulationsApi
import app.housing.declaration.DeclarationMapper
import app.housing.declaration.ObveLiaDeclaration
import app.network.client.AlohomoraClientHolder
import app.repository.UserRepository as ProfileRepository
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.InitiateSimulationDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialHouseDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDto
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDtoDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDtoPartialEstimate
import hq.usage.HqType
import housing.simulation.remote.HousingSimulationRemoteSource

/**
 * The housing simulations on the backend, as the car's CarSimulationRemoteDataSource does it: a new
 * one is made for the stored user (fails with NoUserKeyFailure without one; a declaration not given
 * yet is sent empty), an existing one is patched with the declaration. A renting usage makes a PNO
 * estimate and any other an MRH one, as the housing price request does.
 */
class SimulationRemoteSource(
    private val apiService: SimulationsApi,
    private val profileRepository: ProfileRepository,
) : HousingSimulationRemoteSource {

    override suspend fun createSimulation(declaration: ObveLiaDeclaration?): Result<PatchSimulationDtoPartialEstimate> {
        val userKey = profileRepository.getUser()?.userKey
            ?: return Result.failure(AlohomoraClientHolder.AlohomoraClientException.NoUserKeyFailure)
        val partialDeclaration = declaration?.let(DeclarationMapper::toPartialDeclaration) ?: PartialHouseDeclarationDto()
        return apiService.postSimulationsV2(
            InitiateSimulationDto(
                userKey = userKey,
                productType = if (declaration?.usage == HqType.Renting) EProductType.PnoEstimate else EProductType.MrhEstimate,
                declaration = PartialDeclarationDto.HouseDeclarationCase(partialDeclaration),
            )
        )
    }

    override suspend fun updateSimulation(
        simulationId: String,
        quoteRequest: ObveLiaDeclaration
    ): Result<PatchSimulationDtoPartialEstimate> = apiService.patchSimulationSimulations(
        id = simulationId,
        patchSimulationDto = PatchSimulationDto(
            declaration = PatchSimulationDtoDeclaration.TypePartialHouseDeclarationDto(
                DeclarationMapper.toPartialDeclaration(quoteRequest)
            )
        )
    )
}
