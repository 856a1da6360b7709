/*
 * Drives the payment schedule screen for one contract. It formats every emission of the
 * repository's payment flow into view state, while fetch asks the repository to refresh and sets
 * the loading flags around that call. Building the view model starts both the observation and an
 * initial fetch. New rows reach the screen only through the payment flow, because fetch does not
 * use the result of the refresh. onStart and onStop add and remove the view model as a listener on
 * the navigation object.
 */
package paymentschedule.viewmodel

import coroutines.CoroutineContextProvider
import app.transfer.SourceListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.PaymentScheduleFormatter
import payment.PaymentScheduleViewState
import payment.model.PaymentEntity
import paymentschedule.repository.PaymentScheduleRepository

class PaymentScheduleViewModel(
    private val contractId: String,
    private val repository: PaymentScheduleRepository,
    private val paymentScheduleViewDataMapper: PaymentScheduleFormatter,
    private val navigation: SourceListener,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
) : BaseViewModel() {

    /**
     * The flow is obtained once, at construction, and init collects it for the whole life of the
     * view model's scope.
     */
    private val payments: Flow<List<PaymentEntity>?> = repository.getPayments(contractId)

    private val mutableState = MutableStateFlow(PaymentScheduleViewState())
    override val state: MutableStateFlow<PaymentScheduleViewState>
        get() = mutableState

    init {
        // Only the schedule is replaced; the loading flags are left to fetch()
        payments.onEach { payments ->
            mutableState.update {
                // A null emission is shown as an empty schedule.
                it.copy(paymentSchedule = paymentScheduleViewDataMapper.formatSchedule(payments ?: emptyList()))
            }
        }.flowOn(coroutineContextProvider.io).launchIn(scope)

        // This initial fetch sets isLoading rather than isRefreshing.
        fetch(true)
    }

    override fun fetch(isInitialFetch: Boolean) {
        // A call made while either flag is set is dropped; for example, a pull-to-refresh during
        // the initial load is ignored.
        if (mutableState.value.isLoading || mutableState.value.isRefreshing) return

        scope.launch {
            // fetch(true) gives isLoading true and isRefreshing false, and fetch(false) gives the
            // reverse.
            mutableState.update { it.copy(isLoading = isInitialFetch, isRefreshing = isInitialFetch.not()) }
            repository.refreshPayments(contractId)
            // Both flags are cleared only after refreshPayments returns, so the guard above blocks
            // further fetches until then.
            mutableState.update {
                it.copy(isLoading = false, isRefreshing = false)
            }
        }
    }

    override fun onStart() {
        // Each onStart should be paired with an onStop, which removes this same instance.
        navigation.onFromAdded(this)
    }

    override fun onStop() {
        navigation.onFromRemoved(this)
    }

}
