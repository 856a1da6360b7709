/*
 * Keeps the housing type screen state in one MutableStateFlow, filled at first from the
 * repository's type list. Both start and type selection record an id in the repository, mark
 * loading, then launch the optional navigation request. That request's callbacks write back the
 * error flag and clear loading.
 */
package app.viewmodel.housingtype

import app.exclusion4.Exclusion
import app.quote.contract.DrivingLicenseDateStep
import app.exclusion4.ExclusionHolder
import app.vehicle.type.VehicleTypeSource
import housing.exclusion.HousingException
import housing.type.HousingType
import housing.type.HousingTypeViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HousingTypeViewModel(
    private val navigation: DrivingLicenseDateStep?,
    private val repository: VehicleTypeSource
) : HousingTypeBaseViewModel() {

    private val stateFlow by lazy {
        MutableStateFlow(HousingTypeViewState(types = getHousingTypes()))
    }

    override val uiState: MutableStateFlow<HousingTypeViewState> by lazy { stateFlow }

    // Student housing is left out only when the repository explicitly reports it as unavailable
    private fun getHousingTypes(): List<HousingType> {
        // Only an explicit false drops Student, and null or true keeps the full list. For example,
        // types [A, Student, B] with available false gives [A, B], and minus removes just the
        // first Student if it is listed twice.
        return if (repository.available != false) {
            repository.types
        } else {
            repository.types - HousingType.Student
        }
    }

    private fun requestNext(
        typeId: String?,
        exclusion: ExclusionHolder? = null
    ) {
        repository.selectType(typeId)
        // Loading is set only when a navigation exists, because without one no callback would ever
        // clear it.
        stateFlow.update { it.copy(loading = navigation != null) }
        scope.launch {
            navigation?.requestNext(
                exclusion,
                { result -> stateFlow.update { it.copy(error = result.isFailure) } },
                { stateFlow.update { it.copy(loading = false) } }
            )
        }
    }

    override fun onStart() {
        requestNext(
            typeId = null,
            exclusion = Exclusion.Type(HousingException.HousingTypeExclusion)
        )
    }

    override fun onTypeSelected(type: HousingType) {
        requestNext(typeId = type.label)
    }

    override fun refreshTypes() {
        stateFlow.update { it.copy(types = getHousingTypes()) }
    }

    override fun clearLoading() {
        // Both the loading and error flags are reset.
        stateFlow.update { it.copy(loading = false, error = false) }
    }
}
