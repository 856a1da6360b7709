/*
 * Holds a date-and-time selection in one state flow, checks the date and time together on each
 * change, and saves the pair when the user moves on. The starting state comes from the feature
 * context, and the validator decides its validity once. updateDate and updateTime each check the
 * new value against the other stored half. They then write the validity and the value in one
 * update. didRequestNext reads that same state, so it acts on the latest selection and validity.
 */
package BM

import app.claim.date.ClaimDatePort
import app.claims.date.CDDateFeatureContext as DateFeatureContext
import app.claims.date.CDDateViewData as DateViewData
import app.claims.date.CDDateViewState as DateViewState
import coroutines.CoroutineContextProvider
import app.legal.spi.LegalHandler
import app.text2.formatIsoDateTimeWithZone
import app.validation3.DateTimeValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import fr.melrovik.app.R

internal class CDDateViewModel(
    private val navigation: LegalHandler?,
    private val repository: ClaimDatePort,
    private val featureContext: DateFeatureContext,
    private val validator: DateTimeValidator,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : BaseDateViewModel() {

    /**
     * isValid is computed while the object is being built, so the validator must already work when
     * this model is created.
     */
    private val initialState = DateViewState(
        isValid = validator.isDateTimeAllowed(featureContext.selectedClaimDate, featureContext.selectedTime),
        viewData = DateViewData(
            title = R.string.declaration_update_date_title,
            minClaimDate = featureContext.minClaimDate,
            maxClaimDate = featureContext.maxClaimDate,
            selectedDate = featureContext.selectedClaimDate,
            selectedTime = featureContext.selectedTime
        ),
        isLoading = false
    )
    private val stateFlow: MutableStateFlow<DateViewState> = MutableStateFlow(initialState)

    override val state: StateFlow<DateViewState>
        get() = stateFlow

    override fun updateDate(date: LocalDate) {
        // A new date is checked with the time already stored, which may still be null, before the
        // state is written.
        val isValid = validator.isDateTimeAllowed(date, stateFlow.value.viewData.selectedTime)
        stateFlow.update {
            it.copy(
                isValid = isValid,
                viewData = it.viewData.copy(selectedDate = date),
            )
        }
    }

    override fun updateTime(time: LocalTime) {
        val isValid = validator.isDateTimeAllowed(stateFlow.value.viewData.selectedDate, time)
        stateFlow.update {
            it.copy(
                isValid = isValid,
                viewData = it.viewData.copy(selectedTime = time)
            )
        }
    }

    /**
     * Returns null while either half of the selection is missing; otherwise it joins them into one
     * LocalDateTime before formatting.
     */
    override fun formatDateTime(): String? {
        val selectedDate = stateFlow.value.viewData.selectedDate ?: return null
        val selectedTime = stateFlow.value.viewData.selectedTime ?: return null
        return LocalDateTime.of(selectedDate, selectedTime).formatIsoDateTimeWithZone()
    }

    override fun didRequestNext() {
        // Date and time are read here, so a change made during the save does not alter what gets
        // saved.
        val selectedDate = stateFlow.value.viewData.selectedDate ?: return
        val selectedTime = stateFlow.value.viewData.selectedTime ?: return
        // An invalid selection does nothing: the loading flag is not set and nothing is saved.
        if (stateFlow.value.isValid) {
            // The save runs on io, and saveStepState below waits for it to complete.
            // Loading stays true until saveStepState returns on main.
            stateFlow.update { it.copy(isLoading = true) }
            scope.launch(coroutineDispatchers.main) {
                try {
                    withContext(coroutineDispatchers.io) {
                        repository.saveClaimDateTime(selectedDate, selectedTime)
                    }
                    navigation?.saveStepState()
                } finally {
                    // Loading is cleared in finally, so it goes back to false even when the save
                    // or saveStepState throws.
                    stateFlow.update { it.copy(isLoading = false) }
                }
            }
        }
    }
}
