/*
 * Keeps the driving-licence date screen's state in one MutableStateFlow, seeded lazily from the
 * repository's stored context and checked again by the validator on every date change. Continue,
 * next and info all end in requestNext, which checks the date again, stores it in the repository
 * and launches navigation in the inherited scope. The exclusion holder passed to navigation comes
 * either from the eligibility rule or from an ExclusionDetail built on the spot. A calendar error
 * from the validator first raises a confirmation flag, while other errors met in requestNext raise
 * the error flag instead of moving on.
 */
package app.quote.drivinglicense

import app.drivinglicence3.MQDrivingElnoLioViewState as DrivingElnoLioViewState
import app.exclusion4.ExclusionHolder
import app.helpers.toDate
import app.license2.LicenseCheck
import app.license2.LicenseEligibility
import app.license2.LicenseError
import eligibility.EligibilityRule
import insurance.exclusion.ExclusionDetail
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.drivinglicence.navigation.DrivingLicenceNavigation
import teltedex.DateReceiver
import search2.searchDefaults

class DrivingLicenseDateViewModel(
    private val navigation: DrivingLicenceNavigation?,
    private val repository: DateReceiver,
    private val validator: LicenseCheck,
    private val exclusionResolver: EligibilityRule,
) : DrivingLicenseDateBaseViewModel() {

    /**
     * True only when the validator's Result succeeds, so any failure, a calendar error included,
     * counts as not valid.
     */
    private fun isDrivingLicenseValid(drivingLicenseDate: LocalDate): Boolean {
        return validateDate(drivingLicenseDate).isSuccess
    }

    private fun validateDate(drivingLicenseDate: LocalDate) : Result<*> {
        return validator.check(drivingLicenseDate)
    }

    /**
     * Built on the first access of state or uiState, not at construction, so the repository is
     * read and its stored date validated at that moment; isValid comes from that stored date.
     */
    private val context by lazy {
        val property = repository.context
        val defaultValue = property.drivingElnoLio

        DrivingElnoLioViewState(
            title = property.title,
            drivingElnoLio = defaultValue,
            minDrivingElnoLio = property.minDrivingElnoLio,
            maxDrivingElnoLio = property.maxDrivingElnoLio,
            isValid = isDrivingLicenseValid(defaultValue),
        )
    }

    private val state by lazy { MutableStateFlow(context) }

    /**
     * Exposes the same flow object as state, typed as MutableStateFlow, so a holder of uiState can
     * also change the screen state.
     */
    override val uiState: MutableStateFlow<DrivingElnoLioViewState> by lazy { state }


    // Marks the current date as not valid.
    override fun resetState() {
        // Until onDateChanged runs again, requestNext ignores every call, since it acts only when
        // isValid is set.
        state.update {
            it.copy(
                isValid = false
            )
        }
    }

    // A calendar error still lets the user go on; any other validation error is shown instead.
    private fun requestNext(holder: ExclusionHolder?) {
        // The date is validated a second time below, so the branch taken follows the validator's
        // answer at this moment.
        if (state.value.isValid) {
            val date = state.value.drivingElnoLio

            validateDate(date).exceptionOrNull()?.let { e ->
                when (e) {
                    is LicenseEligibility.ExpiredCalendarError -> {
                        // The date is stored before navigating; with a null navigation the date is
                        // still stored but no screen change happens.
                        repository.setDate(date)

                        scope.launch {
                            navigation?.searchDefaults(holder) { }
                        }
                    }

                    else -> {
                        // Any other failure keeps the user on this screen: nothing is stored, and
                        // the error flag stays up until clearErrors resets it.
                        state.update {
                            it.copy(
                                error = true,
                            )
                        }
                    }
                }

                // Skips the normal store-and-navigate path below, so the date is not stored and
                // navigated twice.
                return
            }

            repository.setDate(date)

            scope.launch {
                navigation?.searchDefaults(holder) { }
            }
        }
    }

    override fun clearErrors() {
        state.update {
            it.copy(error = false)
        }
    }

    override fun onNext() {
        // Closes the confirmation dialog first; the eligibility rule's offer for the shown date
        // may be null and is passed on unchanged.
        state.update {
            it.copy(confirmation = false)
        }

        val drivingElnoLio = state.value.drivingElnoLio

        val exclusionHolder: ExclusionHolder? = exclusionResolver.offerFor(drivingElnoLio)

        requestNext(exclusionHolder)
    }

    override fun clearDialog() {
        state.update {
            it.copy(confirmation = false)
        }
    }

    override fun onBack() {
        navigation?.goBack()
    }

    override fun onInfoRequested() {
        state.update {
            it.copy(confirmation = false)
        }

        val currentDate = state.value.drivingElnoLio

        // An expired-licence exclusion carrying the shown date, converted by toDate, is handed to
        // requestNext in place of an offer from the eligibility rule.
        val exclusion = ExclusionDetail.DrivingElnoLio(
            exclusion = LicenseError.ExpiredLicenseError,
            value = currentDate.toDate()
        )
        requestNext(exclusion)
    }

    override fun onClose() {
        navigation?.onFinished()
    }

    override fun onDateChanged(drivingLicenseDate: LocalDate) {
        // Validity and date change in one update, so observers never see a new date paired with
        // the old flag; for example, a date rejected with a calendar error is stored with isValid
        // false.
        state.update {
            it.copy(
                isValid = isDrivingLicenseValid(drivingLicenseDate),
                drivingElnoLio = drivingLicenseDate,
            )
        }
    }

    // A calendar error asks for confirmation first.
    override fun onContinue() {
        val date = state.value.drivingElnoLio

        val result = validateDate(date)

        // A valid date goes straight on with the offer for that date.
        if (result.isSuccess) {
            requestNext(exclusionResolver.offerFor(date))
            return
        } else {
            val error = result.exceptionOrNull()

            // Any error other than a calendar error leaves this when empty and falls through to
            // the same offer-and-requestNext path below.
            when (error) {
                is LicenseEligibility.ExpiredCalendarError -> {
                    state.update {
                        it.copy(
                            confirmation = true
                        )
                    }

                    return
                }

                else -> {
                }
            }
        }

        val exclusionHolder: ExclusionHolder? = exclusionResolver.offerFor(date)

        requestNext(exclusionHolder)
    }
}
