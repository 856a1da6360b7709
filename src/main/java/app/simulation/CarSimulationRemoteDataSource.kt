/*
 * Creates and updates car-estimate simulations through SimulationsApi, first turning each
 * declaration into a partial car declaration DTO with CarDeclarationMapper. Creation needs the
 * current user's key from the profile repository and stops before any mapping or network call when
 * that key is missing. An update patches an existing simulation by its id. Both methods return the
 * API's Result to the caller without changing it.
 */
package app.simulation

import api.SimulationsApi
import app.network.client.AlohomoraClientHolder
import app.quote3.CarDeclarationMapper
import app.quote3.RenriLixDeclaration
import app.repository.UserRepository as ProfileRepository
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.InitiateSimulationDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialCarDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDto
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDtoDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDtoPartialEstimate

class CarSimulationRemoteDataSource(
    private val api: SimulationsApi,
    private val profileRepository: ProfileRepository,
) : SimulationRemoteDataSource {

    override suspend fun requestUpdateSimulation(
        simulationId: String,
        declaration: RenriLixDeclaration,
    ): Result<PatchSimulationDtoPartialEstimate> {

        val partialCarDeclarationDto = CarDeclarationMapper.toPartialCarDeclarationDto(
            declaration
        )

        // The patch body sets only the declaration, wrapped in its partial car declaration
        // variant.
        val patchSimulationDto = PatchSimulationDto(
            declaration = PatchSimulationDtoDeclaration.TypePartialCarDeclarationDto(
                partialCarDeclarationDto
            )
        )

        val result = api.patchSimulationSimulations(
            id = simulationId,
            patchSimulationDto = patchSimulationDto
        )

        return result
    }

    override suspend fun requestCreateSimulation(
        declaration: RenriLixDeclaration?,
    ): Result<PatchSimulationDtoPartialEstimate> {

        // A null user or a null userKey both return NoUserKeyFailure here, so nothing is sent.
        val userKey = profileRepository.getUser()?.userKey
            ?: return Result.failure(AlohomoraClientHolder.AlohomoraClientException.NoUserKeyFailure)

        val partialDeclarationDto = when (declaration) {
            // Without a declaration, the request still carries a car declaration case, holding a
            // default-constructed PartialCarDeclarationDto.
            null -> PartialDeclarationDto.CarDeclarationCase(
                value = PartialCarDeclarationDto()
            )

            else -> {
                val partialCarDeclarationDto = CarDeclarationMapper
                    .toPartialCarDeclarationDto(declaration)

                PartialDeclarationDto.CarDeclarationCase(
                    value = partialCarDeclarationDto
                )
            }
        }

        // The product type is always CarEstimate, whatever declaration is sent.
        val initiateSimulationDto = InitiateSimulationDto(
            userKey = userKey,
            productType = EProductType.CarEstimate,
            declaration = partialDeclarationDto,
        )

        val result = api.postSimulationsV2(
            initiateSimulationDto
        )

        // API failures are not caught or mapped here, and they reach the caller inside the
        // returned Result.
        return result
    }
}
