/*
 * View model that delegates everything to an optional navigation: load finishes the step through
 * it, and onResult runs searchDefaults and passes its outcome through wrapNullAsUnit. With no
 * navigation, load does nothing and onResult reports a failure.
 */
package app.quote.parkingtype

import app.text2.wrapNullAsUnit
import search2.searchDefaults

internal class CQParkingTypeViewModel(
    private val navigation: ParkingTypeNavigation?,
    storage: CParkingTypeStorage
) : ParkingTypeBaseViewModel(storage) {
    override fun load() {
        navigation?.onFinished()
    }

    override suspend fun onResult(onResult: (Result<Unit>) -> Unit) {
        if (navigation != null) {
            navigation.searchDefaults(
                onResult = { onResult(it.wrapNullAsUnit()) },
                onComplete = {}
            )
        } else {
            onResult(Result.failure(Exception("Navigation not found")))
        }
    }
}
