/*
 * Runs a fraud check as soon as the view model is created and routes the subscription flow by its
 * result. The init block calls requestCheckInformation on the main dispatcher. That method starts
 * a two-second delay and repository.checkFraud together and waits for both, then hands the result
 * to manageFraudResult. manageFraudResult either navigates out with the exclusions, or reports the
 * authorized payment types, saves the result and navigates onward.
 */
package app.subscription.checkinformation

import analytics.EventHandler
import android.util.Log
import app.checkinformation.data.CheckInformationRepository
import coroutines.CoroutineContextProvider
import app.navigation21.FlowNavigator
import payment.PaymentMode
import app.payment9.SCheckInformationResult as CheckInformationResult
import app.tracking3.ContractDetailsTracker2
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckInformationViewModel(
    private val repository: CheckInformationRepository,
    private val navigation: FlowNavigator?,
    private val tracker: EventHandler,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : BaseViewModel() {
    init {
        scope.launch(coroutineDispatcher.main()) { requestCheckInformation() }
    }

    companion object {
        val tag: String = CheckInformationViewModel::class.java.simpleName
    }

    /**
     * If the Result is a failure, it falls back to a default built from the monthly and yearly
     * modes. requestCheckInformation already swaps failures for that same default, so this
     * fallback is not reached from there.
     */
    private suspend fun manageFraudResult(information: Result<CheckInformationResult>) =
        withContext(coroutineDispatcher.main()) {
            val checkInformation = information.getOrNull()
                ?: CheckInformationResult(listOf(PaymentMode.Monthly, PaymentMode.Yearly))
            // Any exclusion sends the user down the exception path. If tracker is not a
            // ContractDetailsTracker2, the tracking update is skipped.
            if (checkInformation.exclusions.isNotEmpty()) {
                (tracker as? ContractDetailsTracker2)?.updateLevyOptions(emptyList())
                navigation?.navigateFromExcept(this@CheckInformationViewModel, checkInformation.exclusions)
            } else {
                (tracker as? ContractDetailsTracker2)?.updateLevyOptions(
                    checkInformation.authorizePaymentTypes
                )
                // withContext suspends until the save returns, so navigation starts only after the
                // result is stored.
                withContext(coroutineDispatcher.io()) { repository.saveResult(checkInformation) }
                navigation?.navigateFrom(this@CheckInformationViewModel)
            }
        }

    private suspend fun requestCheckInformation() {
        // The nested launch lets requestCheckInformation return at once, while the work runs in
        // scope.
        scope.launch(coroutineDispatcher.main()) {
            // Waits at least two seconds before handling the fraud check result.
            val waitingJob = async { delay(2 * 1000L) }
            val requestFraudJob = async {
                repository.checkFraud()
            }
            // Awaiting the delay first keeps a fast fraud response from being handled before the
            // two seconds pass.
            waitingJob.await()
            // A var, so that a failure can be swapped for the default below.
            var requestFraudResult: Result<CheckInformationResult> = requestFraudJob.await()
            val error = requestFraudResult.exceptionOrNull()
            if (error != null) {
                Log.e(tag, "Error while checking fraud", error)
                // On failure, both payment modes are allowed.
                requestFraudResult = Result.success(CheckInformationResult(listOf(PaymentMode.Monthly, PaymentMode.Yearly)))
            }
            manageFraudResult(requestFraudResult)
        }
    }
}
