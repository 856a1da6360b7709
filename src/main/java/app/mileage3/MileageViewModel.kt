package app.mileage3

import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ViewModel responsible for handling state and interaction logic for the Mileage screen.
 *
 * Manages the state of the mileage input and repository operations.
 * Exposes a [StateFlow] of [SMileageViewState] for UI consumption.
 *
 * @param lowMileageDriverFormulaKm The low mileage driver formula threshold in km.
 * @param repository Repository for saving and retrieving mileage data.
 * @param navigation Navigation resettable for handling navigation after completion.
 */
class MileageViewModel(
    private val lowMileageDriverFormulaKm: Int,
    private val repository: MileageRepository,
    private val navigation: Resettable?,
) : LifecycleAwareBase() {
    /**
     * Built on first access, so the repository is read only once the state is first needed.
     */
    private val mutableState: MutableStateFlow<SMileageViewState> by lazy {
        createInitialState()
    }
    val uiState: StateFlow<SMileageViewState> by lazy { mutableState }


    /**
     * Next starts enabled only if the repository already holds a value.
     */
    private fun createInitialState(): MutableStateFlow<SMileageViewState> {
        val value = repository.get()
        return MutableStateFlow(
            SMileageViewState(
                lowMileageDriverFormulaKm = lowMileageDriverFormulaKm,
                value = value,
                nextEnable = value != null
            )
        )
    }

    /**
     * Updates the mileage value from user input.
     *
     * Filters the input string to include only digits, keeps at most 9 of them, parses it to an
     * integer (if not empty), and updates the state accordingly. The 'Next' button is enabled if
     * the value is not null.
     *
     * @param newMileage The mileage input as a string.
     */
    fun updateMileage(newMileage: String) {
        // Non-digits are dropped, so "12,500 km" becomes 12500. Keeping at most 9 digits keeps
        // toInt() from overflowing, since 999999999 is below Int.MAX_VALUE (2147483647). Empty
        // input gives null.
        val value = newMileage
            .filter { it.isDigit() }
            .take(9)
            .run { if (isEmpty()) null else toInt() }

        // Retries until compareAndSet succeeds, so the copy is always based on the latest state
        // and a concurrent update is not overwritten.
        while (true) {
            val currentValue = mutableState.value
            val newState = currentValue.copy(
                value = value,
                nextEnable = value != null
            )
            if (mutableState.compareAndSet(currentValue, newState)) break
        }
    }

    /**
     * Handles the navigation logic when user clicks 'Next'.
     *
     * Saves the mileage value to the repository and resets navigation if the value is present.
     */
    fun onNextClick() {
        val value = mutableState.value.value
        // With no value, nothing is saved and navigation is not reset. A null navigation means the
        // value is still saved.
        if (value != null) {
            repository.setMileage(value)
            navigation?.reset()
        }
    }
}
