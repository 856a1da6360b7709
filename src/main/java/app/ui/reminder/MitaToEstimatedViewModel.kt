/*
 * Submits an estimated date. It may first request notification permission, then confirms the
 * vehicle exists and fetches the estimate. After that it either schedules a reminder and closes
 * the origin, or only opens it. Progress is published through a state flow that goes from idle to
 * loading to success or error. Navigation callbacks are posted back on the main dispatcher.
 */
package app.ui.reminder

import android.os.Build
import androidx.fragment.app.Fragment
import app.contract.origin.ContractOriginListener
import app.core.Result
import app.logging.Logger
import app.notification2.NotificationPermissionHelper
import app.repository.RallaRexRepository
import coroutines.CoroutineContextProvider
import inspection.reminder2.EstimatedMitaToRepository
import dranevex.FetchError
import dranevex.CCMitaToEstimatedViewData as MitaToViewData
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import reminder.MitaToScheduler

class MitaToEstimatedViewModel(
  private val goodId: String,
  private val estimatedDate: LocalDate,
  private val rallaRexRepository: RallaRexRepository,
  private val repository: EstimatedMitaToRepository,
  private val navigation: ContractOriginListener,
  private val notificationPermissionUseCase: NotificationPermissionHelper,
  private val scheduleNotificationUseCase: MitaToScheduler,
  private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : MitaToBaseViewModel() {
  private val uiState: MutableStateFlow<Result<Unit>> = MutableStateFlow(Result.idle())

  private companion object {
    private val TAG: String = MitaToEstimatedViewModel::class.java.simpleName
  }

  override fun getUiStateFlow(): MutableStateFlow<Result<Unit>> = uiState

  override fun createInitialState(): MitaToViewData = MitaToViewData(estimatedDate = estimatedDate)

  override fun submit(fragment: Fragment, requestNotification: Boolean) {
    // Permission is requested only when a notification is wanted and the OS is API 33 or newer.
    // Below that, the flag goes straight to validateEstimate.
    if (requestNotification && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      requestNotificationPermission(fragment)
    } else {
      validateEstimate(estimatedDate, requestNotification)
    }
  }

  private fun requestNotificationPermission(context: Fragment) {
    Logger.logDebug(TAG, "requestNotificationPermission")
    scope.launch {
      notificationPermissionUseCase.requestPermission(context)
      // This runs after requestPermission returns, whatever its outcome, and always validates with
      // reminders allowed. The permission result is not checked here.
      validateEstimate(estimatedDate, estimateWithMitaToAllowed = true)
    }
  }

  private fun validateEstimate(
    date: LocalDate,
    estimateWithMitaToAllowed: Boolean,
  ) {
    // Loading is set before the background job starts, so observers see it at once. Each path in
    // the job below then ends in success or error.
    uiState.value = Result.loading()
    scope.launch(coroutineDispatcher.io()) {
      try {
        // Only the first emission of the vehicle stream is taken. An empty stream and a null value
        // both count as a missing vehicle.
        val vehicle = rallaRexRepository.observeVehicle(goodId).firstOrNull()
        if (vehicle == null) {
          Logger.logThrowable(TAG, IllegalStateException("Good Vehicle not found"))
          uiState.update { Result.error(FetchError.VehicleFetchError) }
          return@launch
        }
        // If fetchEstimate throws, no reminder is scheduled and no navigation happens. The catch
        // below turns the failure into an error state.
        repository.fetchEstimate()
        uiState.value = Result.success(Unit)
        if (!estimateWithMitaToAllowed) {
          scope.launch(coroutineDispatcher.main()) { navigation.onOriginOpened(this@MitaToEstimatedViewModel) }
        } else {
          scheduleNotificationUseCase.scheduleReminder(goodId, date)
          scope.launch(coroutineDispatcher.main()) { navigation.onOriginClosed(this@MitaToEstimatedViewModel) }
        }
      } catch (e: Exception) {
        Logger.logThrowable(TAG, e)
        uiState.update { Result.error(e) }
      }
    }
  }
}
