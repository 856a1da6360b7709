package app.moto.exclusion.repository

import app.moto.exclusion.local.MotoExclusionLocalDataSource
import app.moto.exclusion.remote.MotoExclusionRemoteDataSource
import fr.melrovik.melrovikApi.frontOffice.models.ValidateDeclarationResponseDto
import garrelix.GarneMexDeclaration

class MotoExclusionRepository(
    private val local: MotoExclusionLocalDataSource,
    private val remote: MotoExclusionRemoteDataSource
) {

    /**
     * Validates one step against the current simulation. Without a simulation there is nothing to
     * validate against and null is returned; a failed call is thrown.
     */
    suspend fun validate(step: String, declaration: GarneMexDeclaration): ValidateDeclarationResponseDto? {
        val simulationId = local.simulationId ?: return null
        return remote.validate(simulationId, step, declaration).getOrThrow()
    }
}
