/*
 * Immutable screen state; both flags default to false, housing type required.
 */
package hq.usage

import housing.type.HousingType

data class HQUsageViewState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val hqType: HousingType
)
