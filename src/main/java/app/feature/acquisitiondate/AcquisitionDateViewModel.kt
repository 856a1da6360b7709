/*
 * Drives an acquisition-date entry screen. It builds the first view state from the stored date and
 * the allowed range, exposes it as a StateFlow, and updates it as the user edits, submits or
 * dismisses errors. The starting state comes from the context type, the repository's date and the
 * validator's bounds, and each edit re-checks the range to set canValidate. Submitting stores the
 * date in the repository, sets loading, then runs searchDefaults on the navigator in a coroutine.
 * Its callbacks record a failure in error and clear loading, and clearErrors resets that flag.
 */
package app.feature.acquisitiondate

import app.R
import app.date.range.DateRange
import app.quote.registration.QAcquisitionDateViewData as AcquisitionDateViewData
import app.quote.registration.PartialRegistrationDate
import acquisition3.AcquisitionDateHolder
import quote.vehicle.VehicleItem
import app.vehicle.summary.VehicleSummaryItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search2.SearchNavigator
import search2.searchDefaults
import java.time.LocalDate

class AcquisitionDateViewModel(private val context : PartialRegistrationDate,
                               private val navigation: SearchNavigator?,
                               private val repository : AcquisitionDateHolder,
                               private val validator: DateRange)
    : AcquisitionDateViewModelBase()
{
    /**
     * Kotlin runs property initializers top to bottom, so this lazy must be declared above
     * _viewState, which calls getInitialState while it is being built; createInitialState
     * therefore runs once, during construction.
     */
    private val initialState = lazy {
        createInitialState()
    }

    private fun getInitialState(): AcquisitionDateViewData
    {
        return initialState.value
    }

    private val _viewState = MutableStateFlow(getInitialState())
    private val viewState: StateFlow<AcquisitionDateViewData> = _viewState
    override fun getState(): StateFlow<AcquisitionDateViewData> = viewState

    private fun createInitialState() : AcquisitionDateViewData
    {
        // The title depends on the runtime type of context; any other type throws
        // IllegalStateException while the view model is being constructed.
        val title = when(context)
        {
            is VehicleItem -> R.string.acquisition_date_exemption_title
            is VehicleSummaryItem -> R.string.acquisition_date_eligibility_title
            else -> error("wrong context : $context")
        }

        var preferred = repository.get()
        // A stored date outside the validator's range is dropped, so the screen never opens with
        // an out-of-range date preselected.
        if(!validator.isWithinRange(preferred))
        {
            preferred = null
        }

        return AcquisitionDateViewData(
            title,
            preferred,
            validator.minDate,
            validator.maxDate,
            validator.isWithinRange(preferred),
            withDay = context.withDay
        )
    }

    override fun goBack()
    {
        navigation?.onFinished()
    }

    override fun updateAcquisitionDate(acquisitionDate: LocalDate?)
    {
        _viewState.update {
            it.copy(acquisitionDate = acquisitionDate,
                canValidate = validator.isWithinRange(acquisitionDate))
        }
    }

    override fun didRequestNext()
    {
        // If no date has been chosen, submitting does nothing.
        val acquisitionDate = _viewState.value.acquisitionDate ?: return

        if(validator.isWithinRange(acquisitionDate))
        {
            repository.setAcquisitionDate(acquisitionDate)

            _viewState.update {
                it.copy(loading = true)
            }

            // The search runs in the scope inherited from the base class; when navigation is null
            // the block inside run is skipped.
            scope.launch {
                navigation?.run {
                    searchDefaults(
                        onResult = { result ->
                            _viewState.update {
                                it.copy(error = result.isFailure)
                            }
                        },
                        onComplete = {
                            _viewState.update {
                                it.copy(loading = false)
                            }
                        }
                    )
                }
            }
        }
    }

    override fun clearErrors()
    {
        _viewState.update {
            it.copy(error = false)
        }
    }
}
