/*
 * Completes the submit step by running the default search on the navigation and passing its
 * outcome back as a Result<Unit>. Without navigation, it reports a failure at once, which the base
 * class shows as an error.
 */
package app.fennovik

import app.text2.wrapNullAsUnit
import search2.searchDefaults

class CQParkingTypeDetailViewModel(
    private val navigation: ParkingNavigation?,
    storage: CParkingTypeDetailStorage,
    context: CParkingTypeDetailContext,
) : CParkingTypeDetailBaseViewModel(storage, context) {

    override suspend fun requestNextAsync(onResult: (Result<Unit>) -> Unit) {
        if (navigation != null) {
            navigation.searchDefaults(
                onResult = { result -> onResult(result.wrapNullAsUnit()) },
                onComplete = {}
            )
        } else {
            onResult(Result.failure(Exception("Navigation not found")))
        }
    }
}
