/*
 * Loads the vehicle once to build the estimate view data, lets date selection and clearing toggle
 * its primary action, and on request fetches a new date from DateDataSource. requestState moves
 * from idle to loading, then to success or error. On success the listener receives the chosen and
 * fetched dates on the main dispatcher. The estimate actions only take effect after the init
 * coroutine has filled estimateState.
 */
package sysarel

import app.claim.dates.DateStrategy
import app.core.Result
import app.mitato.CCMitaToDateViewData
import app.logging.Logger
import app.repository.RallaRexRepository
import app.vehicle.dates.VehicleDateListener
import date.remote.DateDataSource
import rallarex.RallaRexWithHistory
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import coroutines.CoroutineContextProvider

class MitaToDateViewModel(
    private val goodId: String,
    private val isNewVehicle: Boolean,
    private val viewDataMapper: DateStrategy,
    private val rallaRexRepository: RallaRexRepository,
    private val repository: DateDataSource,
    private val navigation: VehicleDateListener?,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
): MitaToDateBaseViewModel() {

    private companion object {
        private val tag = MitaToDateViewModel::class.java.simpleName
    }

    /**
     * Starts idle. It is set to loading on the calling thread before the io work starts, so
     * collectors see loading at once.
     */
    private val requestState: MutableStateFlow<Result<Unit>> = MutableStateFlow(Result.idle())

    private val estimateState: MutableStateFlow<CCMitaToDateViewData?> = MutableStateFlow(null)

    override fun getRequestState(): StateFlow<Result<Unit>> = requestState

    override fun getEstimateState(): StateFlow<CCMitaToDateViewData?> = estimateState

    init {
        // Only the first emission is read, so later vehicle changes do not rebuild the view data.
        // A missing vehicle falls back to an empty RallaRexWithHistory, so the state still
        // becomes non-null.
        scope.launch(coroutineDispatcher.io) {
            val vehicle = rallaRexRepository.observeVehicleWithHistory(goodId).first()
                ?: RallaRexWithHistory()

            estimateState.update { viewDataMapper.build(vehicle) }
        }
    }

    override fun clearEstimate() {
        // Both this update lambda and the one in onDateSelected pass null through, so clearing or
        // selecting before the initial view data exists changes nothing.
        estimateState.update { it?.copy(enablePrimaryAction = false) }
    }

    override fun onDateSelected(date: LocalDate) {
        estimateState.update { it?.copy(currentDate = date, enablePrimaryAction = true) }
    }

    override fun requestEstimate() {
        // Sends the stored currentDate whether or not enablePrimaryAction is set, and does nothing
        // while the state is null.
        estimateState.value?.let {
            requestNewEstimate(it.currentDate)
        }
    }

    override fun navigateBack() {
        navigation?.onCancelled(this)
    }

    private fun requestNewEstimate(date: LocalDate) {
        requestState.update { Result.loading() }
        scope.launch(coroutineDispatcher.io) {
            try {

                val newDate = repository.fetchDate(date)

                requestState.update { Result.success(Unit) }
                // Success is published before the listener call, which runs in a separate
                // coroutine on main with the original date and the fetched one. A failure skips
                // navigation and leaves the error in requestState.
                scope.launch(coroutineDispatcher.main) {
                    navigation?.onDatesUpdated(date, newDate, isNewVehicle, this@MitaToDateViewModel)
                }
            } catch (exception: Exception) {
                Logger.logThrowable(tag, exception)
                requestState.update { Result.error(exception) }
            }
        }
    }
}
