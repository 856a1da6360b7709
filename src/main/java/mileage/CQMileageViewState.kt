/*
 * Immutable mileage screen state: thresholds are required, and the loading and error flags default
 * to false.
 */
package mileage

data class CQMileageViewState(val loading: Boolean = false, val error: Boolean = false, val thresholds: List<Int>)
