/*
 * Wires the end-date picker screen. It reads the stored date and the days left, and builds one
 * date range from them. That range is passed to both the repository chain and the validator, and
 * the resulting view model is wrapped in a fragment.
 */
package navigation4

import app.datepicker.viewmodel.DatePickerViewModel
import app.dates2.ContractDateValidator
import app.ereport.settings.ContractDateRepository
import app.session.storage.LocalDateRepository
import app.ui.belroren.BelrorenEndDateFragment
import app.belroren.BelrorenStore
import callbacks3.ActionListener
import java.util.Date
import belroren.enddate.BelrorenDateRange

object NavigationFactory {

    fun create(storage: BelrorenStore, navigation: ActionListener?): BelrorenEndDateFragment {
        // A missing stored date falls back to the current date.
        val oldEndDate = storage.getDate() ?: Date()
        // A missing dalbeno status counts as zero days left.
        val numberOfDaysLeft = storage.state?.status?.numberOfDaysLeft ?: 0
        // This single range instance feeds both the repository and the validator below.
        val dateRange = BelrorenDateRange(oldEndDate, numberOfDaysLeft)
        val contractDateRepository = ContractDateRepository(storage, dateRange)
        val repository = LocalDateRepository(contractDateRepository)
        val validator = ContractDateValidator(dateRange)
        val viewModel = DatePickerViewModel(navigation, repository, validator)
        return BelrorenEndDateFragment.create(viewModel)
    }
}
