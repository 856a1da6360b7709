/*
 * Holds a picker's state in a StateFlow and reports user actions to a ValueObserver. The state
 * starts from the title, the values and the optional preselection. select first stores the new
 * value in the flow and then notifies the navigation with that value. goBack only notifies and
 * leaves the state unchanged.
 */
package dialogpicker.viewmodel

import app.picker3.PickerItem
import app.picker3.PickerViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import observer.ValueObserver

class SelectionPresenter<T : PickerItem>(
    titleResId: Int,
    values: List<T>,
    preselectedValue: T?,
    private val navigation: ValueObserver<T>,
) {
    private val state = PickerViewState(
        titleResId = titleResId,
        values = values,
        selectedValue = preselectedValue
    )

    private val mutableState: MutableStateFlow<PickerViewState<T>> = MutableStateFlow(state)

    val stateFlow: StateFlow<PickerViewState<T>> = mutableState

    fun goBack() {
        navigation.onChange(this)
    }

    fun select(valueToSelect: T) {
        mutableState.update { previousState ->
            previousState.copy(selectedValue = valueToSelect)
        }
        navigation.onChangeTo(this, valueToSelect)
    }
}
