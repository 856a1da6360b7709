/*
 * Declares the single navigation callback raised from a date picker view model.
 */
package callbacks3

import app.datepicker.viewmodel.DatePickerViewModel

interface ActionListener {
    fun onNavigate(from: DatePickerViewModel)
}
