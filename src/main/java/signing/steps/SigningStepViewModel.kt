/*
 * A parking type detail view model whose next step is answered by the result requester.
 * requestNextAsync hands its callback to loadResults, and the storage and context go to the base
 * class.
 */
package signing.steps

import app.callback.ResultRequester
import app.fennovik.CParkingTypeDetailBaseViewModel
import app.fennovik.CParkingTypeDetailContext
import app.fennovik.CParkingTypeDetailStorage as ParkingTypeDetailStorage

class SigningStepViewModel(
    private val navigation: ResultRequester,
    storage: ParkingTypeDetailStorage,
    context: CParkingTypeDetailContext
) : CParkingTypeDetailBaseViewModel(storage, context) {
    override suspend fun requestNextAsync(onResult: (Result<Unit>) -> Unit) {
        navigation.loadResults(onResult)
    }
}
