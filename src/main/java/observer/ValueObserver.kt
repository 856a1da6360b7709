/*
 * Callback for SelectionPresenter changes: one notice carries no value, the other carries the new
 * value.
 */
package observer

import app.picker3.PickerItem
import dialogpicker.viewmodel.SelectionPresenter

/**
 * Observe data changes
 */
interface ValueObserver<T : PickerItem> {
    fun onChange(from: SelectionPresenter<T>)

    fun onChangeTo(from: SelectionPresenter<T>, value: T)
}
