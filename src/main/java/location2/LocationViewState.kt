/*
 * Mutable location view state with validity, loading and error flags; loading and error default to
 * false.
 */
package location2

import mvi.ViewState

data class LocationViewState(
    var viewData: LocationViewData,
    var isValid: Boolean,
    var loading: Boolean = false,
    var error: Boolean = false
): ViewState
