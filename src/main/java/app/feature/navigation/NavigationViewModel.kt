/*
 * Connects the ParkingTypeBaseViewModel hooks to a ResultAwaiter. onResult hands its callback to
 * loadResults and load calls dismiss, while storage is only passed to the base class.
 */
package app.feature.navigation

import app.prompt.ResultAwaiter
import app.quote.parkingtype.ParkingTypeBaseViewModel
import app.quote.parkingtype.CParkingTypeStorage as ParkingTypeStorage

class NavigationViewModel(
    private val navigation: ResultAwaiter,
    storage: ParkingTypeStorage,
) : ParkingTypeBaseViewModel(storage) {

    override suspend fun onResult(onResult: (Result<Unit>) -> Unit) {
        navigation.loadResults(onResult)
    }

    override fun load() {
        navigation.dismiss()
    }
}
