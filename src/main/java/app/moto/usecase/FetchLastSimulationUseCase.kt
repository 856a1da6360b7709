/*
 * Fetches one partial-estimate simulation of the user from the API, maps it, saves it in the local
 * port for its product and returns its id. The user key comes from the profile repository. A
 * single one-item page is then requested, filtered by product types and the PartialEstimate state,
 * and the first result is dispatched on its variant. The whole body runs on the provider's
 * coroutine context, and failures come back as Result.failure rather than being thrown.
 */
package app.moto.usecase

import api.SimulationsApi
import coroutines.CoroutineContextProvider
import statistics3.SimulationPort as LocalCarSimulationPort
import statistics3.SimulationPort as LocalHouseSimulationPort
import app.repository.UserRepository as ProfileRepository
import fr.melrovik.melrovikApi.frontOffice.models.EProductType
import fr.melrovik.melrovikApi.frontOffice.models.ESimulationState
import fr.melrovik.melrovikApi.frontOffice.models.PatchSimulationDtoPartialEstimate
import kotlinx.coroutines.withContext
import mapper.SimulationMapper
import statistics3.SimulationPort

class FetchLastSimulationUseCase(
    private val profileRepository: ProfileRepository,
    private val simulationsApi: SimulationsApi,

    private val localCar: LocalCarSimulationPort?,
    private val localHouse: LocalHouseSimulationPort?,
    private val localMotorbike: SimulationPort?,

    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) {

    /**
     * Defaults to the four estimate types listed, and a shorter list narrows the search.
     */
    suspend fun executeAsync(
        productTypes: List<EProductType> = listOf(
            EProductType.CarEstimate,
            EProductType.MrhEstimate,
            EProductType.PnoEstimate,
            EProductType.MbkEstimate
        )
    ): Result<String> = withContext(coroutineContextProvider.context) {
        // Returns a failure before any API call when no user key can be read.
        val userKey = profileRepository.getUser()?.userKey ?: return@withContext Result.failure(
            IllegalStateException(
            "User not found"
        )
        )
        // With page 1 and size 1, at most one simulation comes back, and an API failure is
        // returned as is.
        val simulations = simulationsApi.getSimulationsV2(
            productType = productTypes,
            state = listOf(ESimulationState.PartialEstimate),
            page = 1,
            size = 1,
            userKey = userKey

        ).getOrElse { return@withContext Result.failure(it) }
        // runCatching turns each error(...) below into Result.failure. An empty page gives
        // "Simulation not found" and the phone variant gives "Mobile not supported".
        runCatching {
            when (val simulation = simulations.firstOrNull() ?: error("Simulation not found")) {
                is PatchSimulationDtoPartialEstimate.PartialCarEstimateVariant -> {
                    val dto = SimulationMapper.fromEstimate(simulation)
                    // The mapped result is saved before its id is checked, and a null port skips
                    // the save but still lets the id be returned.
                    localCar?.saveSimulation(dto)
                    dto?.details?.id ?: error("Simulation not found")
                }
                is PatchSimulationDtoPartialEstimate.PartialHouseEstimateVariant -> {
                    val dto = SimulationMapper.fromEstimate(simulation)
                    localHouse?.saveSimulation(dto)
                    dto?.details?.id ?: error("Simulation not found")
                }
                is PatchSimulationDtoPartialEstimate.PartialMotorbikeEstimateVariant -> {
                    val dto = SimulationMapper.fromEstimate(simulation)
                    localMotorbike?.saveSimulation(dto)
                    dto?.details?.id ?: error("Simulation not found")
                }
                is PatchSimulationDtoPartialEstimate.PartialPhoneEstimateVariant -> error("Mobile not supported")
            }
        }
    }

}
