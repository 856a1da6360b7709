package payment

/**
 * Class representing data passed between the ViewModel and the UI
 * representing a payment schedule.
 */
data class PaymentScheduleViewState(
    val paymentSchedule: List<PaymentViewData> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false
)
