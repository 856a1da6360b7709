/*
 * Loads one garage's details for a place id as a flow that emits a single view state wrapping
 * success or error. The repository call runs on the io dispatcher with the view model's scope
 * context merged in. Because of that, calling dispose also cancels a load still running. Contact
 * actions are passed straight to the listener.
 */
package garage.details2

import app.core.Result
import app.garage2.ContactActionListener
import coroutines.CoroutineContextProvider
import garage.details.GarageDetailsMapper
import garage.details.GarageDetailsViewData
import garage.details.GarageDetailsViewState
import garage.details.data.GarageDetailsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class GarageDetailsViewModel(
    private val placeId: String,
    private val repository: GarageDetailsRepository,
    private val navigation: ContactActionListener,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider()
) {

    private val store = GarageDetailsMapper()

    private val scope = CoroutineScope(coroutineContextProvider.main)

    /**
     * This is a cold flow: nothing loads until it is collected, and each new collector repeats the
     * repository call.
     */
    val viewState = loadGarageDetails()

    private fun loadGarageDetails(): Flow<GarageDetailsViewState> = flow {
        val dataResult: Result<GarageDetailsViewData> =
            withContext(scope.coroutineContext + coroutineContextProvider.io) {
                // mapCatching turns a null payload into a failure, so only non-null data reaches
                // store.map. Any failure is rewrapped as the app's Result.error.
                repository.getGarageWithDetails(placeId)
                    .mapCatching { googleData -> googleData ?: throw Exception("Details should no be null") }
                    .fold(
                        onSuccess = { googleData -> Result.success(store.map(googleData)) },
                        onFailure = { ex -> Result.error(ex) },
                    )
            }

        // One state is emitted, and then the flow completes.
        emit(GarageDetailsViewState(state = dataResult))
    }

    fun dispose() {
        scope.cancel()
    }

    fun openUrl(url: String) = navigation.openUrl(url)
    fun callPhone(phoneNumber: String) = navigation.dialPhone(phoneNumber)
}
