/*
 * Wires a date-picker view model for the start-date fragment. One BelrorenStartDateContext is
 * shared by the settings source and the range checker, and the settings source backs the store
 * adapter. The resulting view model is passed to newInstance.
 */
package app.feature.storage

import app.dates3.DateSettingsSourceImpl
import app.dates4.DateRangeChecker
import app.listener3.NavigationListener
import app.util.dated.DateHolder
import app.belroren.startdate.BelrorenStartDateFragment
import datepicker.DatePickerViewModelImpl
import local.date.LocalDateStoreAdapter
import belroren.startdate.BelrorenStartDateContext

object ComponentFactory {

    /**
     * navigation may be null and is passed to the view model unchanged.
     */
    internal fun create(
        storage: DateHolder,
        navigation: NavigationListener?,
    ): BelrorenStartDateFragment {
        val context = BelrorenStartDateContext()

        val settingsSource = DateSettingsSourceImpl(storage, context)
        val dateStore = LocalDateStoreAdapter(settingsSource)
        val dateRangeCheck = DateRangeChecker(context)

        val viewModel = DatePickerViewModelImpl(
            navigation,
            dateStore,
            dateRangeCheck,
        )

        return BelrorenStartDateFragment.newInstance(viewModel)
    }
}
