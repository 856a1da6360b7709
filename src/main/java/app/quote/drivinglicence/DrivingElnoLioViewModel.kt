/*
 * Holds the date screen's state in one StateFlow, seeded lazily from storage or the context
 * defaults and revalidated on every date change. requestNext acts only on a valid state: it saves
 * the date on the io dispatcher and, on the main dispatcher, raises loading and hands the computed
 * bonus to navigation, whose callbacks set the error flag and clear loading. Back and finish calls
 * go straight to the optional navigation.
 */
package app.quote.drivinglicence

import app.drivinglicence2.DrivingElnoLioContext
import app.drivinglicence2.DrivingElnoLioViewState
import app.licence.calc.LicenceBonusCalculator
import app.refresh.RefreshableListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import coroutines.CoroutineContextProvider
import quote.licence2.DrivingElnoLioStorage
import elnolio.ElnoLioValidator
import java.time.LocalDate

class DrivingElnoLioViewModel(
        private val navigation: RefreshableListener?,
        private val repository: DrivingElnoLioStorage,
        private val validator: ElnoLioValidator,
        private val context: DrivingElnoLioContext,
        private val exclusionResolver: LicenceBonusCalculator?,
        private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()) : DrivingElnoLioContract() {

    /**
     * A stored date wins over the context default, and isValid is computed up front so that a
     * restored invalid date cannot be submitted.
     */
    private val initialState by lazy {

        val date = repository.getDrivingElnoLio() ?: context.drivingElnoLio

        DrivingElnoLioViewState(
                title = context.title,
                drivingElnoLio = date,
                minDrivingElnoLio = context.minDrivingElnoLio,
                maxDrivingElnoLio = context.maxDrivingElnoLio,
                isValid = isValidDate(date)
        )
    }

    private val mutableState by lazy { MutableStateFlow(initialState) }

    override val uiState by lazy { mutableState }

    private fun isValidDate(drivingElnoLio: LocalDate) = validator.validate(drivingElnoLio).isSuccess

    override fun resetState() {
        // Only isValid is cleared, so requestNext does nothing until onDateChanged validates a new
        // date.
        mutableState.update { it.copy(isValid = false) }
    }

    override fun navigateBack() {
        navigation?.refresh()
    }

    override fun navigateNext() {
        navigation?.onFinished()
    }

    override fun onDateChanged(date: LocalDate) {
        mutableState.update { it.copy(drivingElnoLio = date, isValid = isValidDate(date)) }
    }

    override fun requestNext() {
        if (mutableState.value.isValid) {
            // The save and the navigation request run in separate coroutines, so their order is
            // not fixed, and each reads the current state value when it runs.
            scope.launch(coroutineDispatchers.io) {
                repository.setDrivingElnoLio(mutableState.value.drivingElnoLio)
            }
            scope.launch(coroutineDispatchers.main) {
                mutableState.update { it.copy(loading = true) }
                // The bonus is only resolved when there is a navigation to hand it to
                if (navigation != null) {
                    val licenceBonusPercentage = exclusionResolver?.calculateBonusByElnoLio(mutableState.value.drivingElnoLio)
                    navigation.requestNext(licenceBonusPercentage, { mutableState.update { s -> s.copy(error = it.isFailure) } }, { mutableState.update { s -> s.copy(loading = false) } })
                }
            }
        }
    }

    override fun clearInputState() {
        mutableState.update { it.copy(error = false) }
    }
}
