/*
 * Screen state: loading flags, the three driver list states and an optional update error.
 */
package app.drivers

data class DriversListViewState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val mainDriverViewData: DriversState.Loaded,
    val talsaBexListState: DriversState,
    val obvaNixListState: DriversState,
    val statusUpdateError: Throwable? = null
) {
}
