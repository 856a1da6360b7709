/*
 * Pairs the selected-areas data with validity and loading flags.
 */
package app.damages.model

public data class CDDamagesAreasViewState(
    val isValid: Boolean,
    val viewData: CDDamagesAreasViewData,
    val isLoading: Boolean,
)
