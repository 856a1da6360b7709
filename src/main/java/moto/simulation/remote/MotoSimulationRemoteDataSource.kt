/*
 * Sends motorbike declarations to the simulations API, either patching an existing simulation or
 * starting a new one. Both paths convert the declaration with MotorbikeDeclarationMapper and
 * return the API's Result as is. Creation first looks up the current user, because the request
 * needs a user key. Without a key, it fails locally and makes no network call.
 */
package moto.simulation.remote

import api.SimulationsApi
import app.network.client.AlohomoraClientHolder
import app.repository.UserRepository
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.InitiateSimulationDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.PartialMotorbikeDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDto
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDtoDeclaration
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDtoPartialEstimate
import garrelix.GarneMexDeclaration
import garrelix.MotorbikeDeclarationMapper

internal class MotoSimulationRemoteDataSource(
    private val api: SimulationsApi,
    private val profileRepository: UserRepository
) : SimulationRemoteDataSource {

    override suspend fun requestUpdateSimulation(
        simulationId: String,
        declaration: GarneMexDeclaration
    ): Result<PatchSimulationDtoPartialEstimate> {

        val dto = MotorbikeDeclarationMapper.toPartialMotorbikeDeclarationDto(
            declaration = declaration
        )

        // Wraps the mapped DTO in the motorbike variant of the patch declaration, and the
        // simulation id selects which simulation is patched.
        return api.patchSimulationSimulations(
            id = simulationId,
            patchSimulationDto = PatchSimulationDto(
                declaration = PatchSimulationDtoDeclaration.TypePartialMotorbikeDeclarationDto(
                    dto
                )
            )
        )
    }

    override suspend fun requestCreateSimulation(
        declaration: GarneMexDeclaration?
    ): Result<PatchSimulationDtoPartialEstimate> {

        val user = profileRepository.getUser()

        // A missing user and a user without a key are handled the same way, since both give null
        // here and go to the failure branch.
        val userId = user?.userKey

        if (userId != null) {
            // With no declaration, a PartialMotorbikeDeclarationDto built with default values is
            // sent, so creation still goes ahead.
            val fetchedDeclaration = if (declaration == null) {
                val dto = PartialMotorbikeDeclarationDto()
                PartialDeclarationDto.MotorbikeDeclarationCase(dto)
            } else {
                val dto = MotorbikeDeclarationMapper.toPartialMotorbikeDeclarationDto(
                    declaration = declaration
                )

                PartialDeclarationDto.MotorbikeDeclarationCase(dto)
            }

            return api.postSimulationsV2(
                initiateSimulationDto = InitiateSimulationDto(
                    userKey = userId,
                    productType = EProductType.MbkEstimate,
                    declaration = fetchedDeclaration,
                )
            )
        } else {
            // Returns NoUserKeyFailure as a failed Result rather than throwing.
            return Result
                .failure(
                    exception = AlohomoraClientHolder
                        .AlohomoraClientException
                        .NoUserKeyFailure
                )
        }
    }
}
