/*
 * Callback pair reporting either a selected LocalDate or a cancellation, each with its originating
 * QuavelixDateViewModel.
 */
package app.subscription.datepicker

import quavelix.date.viewmodel.QuavelixDateViewModel
import java.time.LocalDate

interface DateSelectionCallback {
    fun onDateSelected(quavelixDate: LocalDate, from: QuavelixDateViewModel)
    fun onCancelled(from: QuavelixDateViewModel)
}
