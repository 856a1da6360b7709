package app.moto.exclusion.remote

import api.SimulationsApi
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.PartialDeclarationDto
import fr.melrovik.melrovikApi.frontOffice.models.ValidateDeclarationBodyDto
import fr.melrovik.melrovikApi.frontOffice.models.ValidateDeclarationResponseDto
import garrelix.GarneMexDeclaration
import garrelix.MotorbikeDeclarationMapper

/**
 * Sends the answers given so far for one step of the moto quote; the backend checks them and keeps
 * the exclusion they raise with the simulation.
 */
class MotoExclusionRemoteDataSource(private val api: SimulationsApi) {

    suspend fun validate(
        simulationId: String,
        step: String,
        declaration: GarneMexDeclaration
    ): Result<ValidateDeclarationResponseDto> {
        val dto = MotorbikeDeclarationMapper.toPartialMotorbikeDeclarationDto(declaration)
        return api.validateDeclarationAndStoreExclusionForSimulationSimulations(
            id = simulationId,
            type = EProductType.MbkEstimate,
            step = step,
            validateDeclarationBodyDto = ValidateDeclarationBodyDto(PartialDeclarationDto.MotorbikeDeclarationCase(dto))
        )
    }
}
