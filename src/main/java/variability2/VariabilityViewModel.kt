/*
 * Holds the editable coverage variabilities of an offer and publishes every change through
 * LiveData. The state is built once from the repository at construction. Each toggle or selection
 * copies the current list and changes the matching item. The change then goes through
 * updateVariabilities and setState, which store the new state and post it. Because posting is
 * asynchronous, observe pushes the stored state first, so a new observer starts from it.
 * onContinue and onBack hand control back to the navigation listener.
 */
package variability2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.data.local.DataSource
import app.insurance3.Coverage
import app.insurance3.VariabilityMotoGapValue
import app.state.UiState
import app.variability.callbacks.VariabilityListener
import offer.variability.OfferVariabilityEditViewState
import offer.variability.OfferVariabilityEditable

class VariabilityViewModel(
    private val navigation: VariabilityListener?,
    private val repository: DataSource
) : VariabilityActions {
    /**
     * The observable side of the state; it can lag behind state because setState posts the value
     * rather than setting it.
     */
    private val liveState = MutableLiveData<OfferVariabilityEditViewState>()

    private val lazyState: Lazy<OfferVariabilityEditViewState> =
            lazy { createInitialState() }

    /**
     * Must stay declared after lazyState, since properties initialize in order and this reads it
     * at construction, so repository.getData() is loaded here once.
     */
    private var state: OfferVariabilityEditViewState = getState()

    private fun createInitialState(): OfferVariabilityEditViewState =
            OfferVariabilityEditViewState(viewData = repository.getData())

    private fun getState(): OfferVariabilityEditViewState =
            lazyState.value

    /**
     * state changes at once, while postValue delivers the value to observers later on the main
     * thread.
     */
    private fun setState(value: OfferVariabilityEditViewState) {
        state = value
        liveState.postValue(value)
    }

    private fun updateVariabilities(variabilities: UiState<List<OfferVariabilityEditable>>) {
        val current = state
        // Builds a new state and view data, so the assignments below do not replace the list held
        // by the previous state object.
        val updated = current.copy(viewData = current.viewData.copy())
        when (variabilities) {
            is UiState.Update -> {
                updated.viewData.variabilities = variabilities.data
            }
            is UiState.Cleared -> {
                // Cleared drops edits by reloading the list from the repository. Any other UiState
                // keeps the current list but still posts a new state.
                updated.viewData.variabilities = repository.getData().variabilities
            }
            else -> Unit
        }
        setState(updated)
    }

    override fun setVariabilityEnabled(variabilityType: Coverage, isOn: Boolean) {
        val variabilitiesCopy = state.viewData.variabilities.toList()
        // Only the first item of a matching type changes; if none matches, nothing is updated or
        // posted.
        val changedVariability = variabilitiesCopy
                .firstOrNull { it.type.isSameType(variabilityType) }

        // Types other than MotoGapValue and Theft throw IllegalStateException through error(), so
        // only those two can be toggled.
        if (changedVariability != null) {
            // Depending on the coverage type, the toggle is stored wrapped or as a plain boolean
            when (changedVariability.type) {
                is Coverage.MotoGapValue -> {
                    changedVariability.value = VariabilityMotoGapValue(isOn)
                }
                is Coverage.Theft -> {
                    changedVariability.value = isOn
                }
                else -> error("We can't find select value for this type : ${changedVariability.type}")
            }
            updateVariabilities(UiState.Update(variabilitiesCopy))
        }
    }

    override fun selectVariabilityValue(variabilityType: Coverage, index: Int) {
        val variabilitiesCopy = state.viewData.variabilities.toList()
        val changedVariability = variabilitiesCopy.firstOrNull { it.type.isSameType(variabilityType) }

        if (changedVariability != null) {
            // Indexes into the matched type's own values list. An index out of range gives null,
            // and any type not listed throws.
            val selectedValue: Any? = when (val currentType = changedVariability.type) {
                is Coverage.DriverProtection -> currentType.values.getOrNull(index)
                is Coverage.AllRisksDeductible -> currentType.values.getOrNull(index)
                is Coverage.AllRisksCoverage -> currentType.values.getOrNull(index)
                is Coverage.CarGlassBreakage -> currentType.values.getOrNull(index)
                is Coverage.FurnitureCapital -> currentType.values.getOrNull(index)
                is Coverage.ValuableObjectCapital -> currentType.values.getOrNull(index)
                is Coverage.FurnitureCompensation -> currentType.values.getOrNull(index)
                is Coverage.MotoDriverProtection -> currentType.values.getOrNull(index)
                is Coverage.MotoAllRisksDeductible -> currentType.values.getOrNull(index)
                is Coverage.MotoAccessories -> currentType.values.getOrNull(index)
                is Coverage.MotoEquipment -> currentType.values.getOrNull(index)
                else -> error("We can't find select value for this type : ${changedVariability.type}")
            }

            // Example: with three values and index 5, getOrNull gives null, so the value stays as
            // it was, yet a new state is still posted.
            selectedValue?.let { changedVariability.value = it }
            updateVariabilities(UiState.Update(variabilitiesCopy))
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in OfferVariabilityEditViewState>) {
        // Push the current state first if the live data is behind it
        if (liveState.value != state) liveState.setValue(state)
        // setValue must run on the main thread, so observe has to be called from there.
        liveState.observe(owner, observer)
    }

    override fun unobserve(owner: LifecycleOwner) {
        liveState.removeObservers(owner)
    }

    override fun onContinue() {
        // Hands the current list and this view model to the listener; with no listener, continuing
        // does nothing.
        navigation?.onVariabilitiesUpdated(state.viewData.variabilities, this)
    }

    override fun onBack() {
        navigation?.onVariabilityChanged(this)
    }
}
