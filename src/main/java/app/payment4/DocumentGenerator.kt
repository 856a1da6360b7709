/*
 * Asks the quotes API to subscribe a quote and turns the response into a SubscriptionContract
 * exposed as an RxJava Single. requestPayment runs the call inside rxSingle on the IO dispatcher
 * and adjusts the portfolio counter on a successful call. It then builds the contract with
 * buildContract, tracks it through trackContract, and checks that its identifier, number and url
 * are present. If the contract has a mobile inclusive reference, that reference is stored on the
 * user when none is set yet. Any failure is logged and rethrown, so the Single errors.
 */
package app.payment4

import io.reactivex.rxjava3.core.Single
import analytics.EventHandler
import api.QuotesApi
import app.logging.Logger
import app.subscription.mapping.SubscriptionMapper
import app.tracking2.TrackerEvent
import app.tracking3.ContractDetailsTracker2
import contract.view.ContractInfo
import coroutines.CoroutineContextProvider
import fr.melrovik.melrovikApi.frontOffice.models.ContractResponse
import local2.PortfolioCounterPreferences
import mapper.ContractEntityMapper
import app.repository.UserRepository
import quotes.SubscriptionContract
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.rxSingle

class DocumentGenerator(
    private val notificationLocalDataSource: PortfolioCounterPreferences,
    private val profileRepository: UserRepository,
    private val quotesApi: QuotesApi,
    private val tracker: EventHandler,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider())
    : PaymentRepository {

    override fun requestPayment(paymentData: ContractInfo): Single<SubscriptionContract> {
        Logger.logVerbose(TAG, "Api: generateHouseDocuments request with data : $paymentData")

        // rxSingle runs the block each time the Single is subscribed, emits the returned value,
        // and signals an error for any exception thrown inside.
        return rxSingle(coroutineDispatchers.io) {
            // The options lambda sets a one-minute timeout (60,000 ms), and the call's outcome is
            // then handled with isSuccess, mapCatching, onSuccess, onFailure and getOrThrow.
            with (quotesApi.subscribeQuotesV2(paymentData.contractId) { it.setTimeoutInMillis(TimeUnit.MINUTES.toMillis(1)) }) {

                if (isSuccess) {
                    // The counter is decremented only when getPhotoCount is positive; otherwise
                    // the named counter entry is cleared, so a zero count never goes down to -1
                    // here.
                    if (notificationLocalDataSource.getPhotoCount() > 0) {
                        notificationLocalDataSource.addQuoteCount(-1)
                    } else {
                        notificationLocalDataSource.clearCount("Portefeuille_Tes_Devis")
                    }
                }

                // mapCatching turns any exception thrown inside, including those from the
                // getOrThrow calls, into a failure, so a null mapping and a missing field both end
                // in onFailure.
                mapCatching {
                    val contract = buildContract(it, paymentData) ?: return@mapCatching Result.failure<SubscriptionContract>(Exception("An error was occurred during the generation of the contract")).getOrThrow()
                    trackContract(contract)
                    // Tracking runs before this check, so a contract without an identifier, number
                    // or url is still reported as generated.
                    return@mapCatching (if (contract.identifier.isNullOrEmpty() || contract.number.isNullOrEmpty()|| contract.url.isNullOrEmpty()) {
                        Result.failure<SubscriptionContract>(Exception("An error was occurred during the generation of the contract"))
                    } else {
                        Result.success(contract)
                    }).getOrThrow()
                }.onSuccess { contract ->
                    val contractMobileReference: String? = contract.mobileInclusiveContract?.id
                    // The reference is saved only when the user exists, the reference is non-blank
                    // and the device has no non-blank reference yet; if device is null, the
                    // assignment is skipped but the user is still saved.
                    val user = profileRepository.getUser()
                    if (user != null && !contractMobileReference.isNullOrBlank()) {
                        val isContractPresent = user.device?.contractMobileReference?.isNotBlank() == true
                        if (!isContractPresent) {
                            user.device?.contractMobileReference = contractMobileReference
                            profileRepository.saveUser(user)
                        }
                    }
                }.onFailure {
                    // The failure is only logged here, and the getOrThrow that follows rethrows it
                    // so the Single fails.
                    Logger.logThrowable(TAG, it)
                }.getOrThrow()
            }
        }
    }

    private fun trackContract(contract: SubscriptionContract) {
        (tracker as? ContractDetailsTracker2)?.apply {
            contractId = contract.number
        }
        tracker.track(TrackerEvent.contractGenerated())
    }

    private fun buildContract(response: ContractResponse, paymentData: ContractInfo): SubscriptionContract? {
        // Each response subtype goes through its own mapper and is paired with that response's PDF
        // url.
        val model = when (response) {
            is ContractResponse.QuaviNix -> ContractEntityMapper.mapQuaviNix(
                    response.value) to response.value.contractPdfUrl
            is ContractResponse.HouseContract -> ContractEntityMapper.mapHouseContract(
                    response.value) to response.value.contractPdfUrl
            is ContractResponse.PhoneContract -> ContractEntityMapper.mapPhoneContract(
                    response.value) to response.value.contractPdfUrl
            is ContractResponse.MotorbikeContract -> ContractEntityMapper.mapMotorbikeContract(
                    response.value) to response.value.contractPdfUrl
        }
        // A null mapping makes buildContract return null; otherwise the url and
        // paymentData.isActive are passed to SubscriptionMapper.map.
        return model.first?.let { SubscriptionMapper.map(it, model.second, paymentData.isActive) }
    }


    private companion object {
        private val TAG = DocumentGenerator::class.java.simpleName
    }
}
