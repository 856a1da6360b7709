package app.listener3

import datepicker.DatePickerViewModelImpl

/** Listen to navigation operations from this view model */
fun interface NavigationListener {

    /** Handle an action coming from the given view model */
    fun onAction(from: DatePickerViewModelImpl)

}
