/*
 * Abstract contract for housing type screens: a read-only state stream plus start, selection,
 * refresh and loading-reset actions that subclasses implement.
 */
package app.viewmodel.housingtype

import housing.type.HousingType
import housing.type.HousingTypeViewState
import kotlinx.coroutines.flow.StateFlow
import app.common.viewmodel.LifecycleAwareBase

abstract class HousingTypeBaseViewModel : LifecycleAwareBase() {
    abstract val uiState: StateFlow<HousingTypeViewState>
    abstract fun onStart()
    abstract fun onTypeSelected(type: HousingType)
    abstract fun refreshTypes()
    abstract fun clearLoading()
}
