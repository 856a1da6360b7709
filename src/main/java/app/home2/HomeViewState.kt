/*
 * Holds, as one immutable value, every section the home screen shows, from the user greeting and
 * contracts to claims, weather alerts and the latest quote. Every field defaults to null, false or
 * an empty list, so a state can exist before any data loads, and data class copy can change a
 * single field.
 */
package app.home2

import app.claim.viewdata.ClaimCardViewData
import app.contract9.ContractViewState
import app.home3.HomeArticleViewState
import app.home3.HomeContractWaitingDocumentViewState
import app.home3.HomeUnpaidBillsViewState
import app.home3.HomeUserViewState
import app.home3.Quote
import app.home3.WeatherAlertViewState
import java.time.LocalDateTime

data class HomeViewState(
    val user: HomeUserViewState? = null,
    val contracts: List<ContractViewState> = emptyList(),
    val waitingDocuments: List<HomeContractWaitingDocumentViewState> = emptyList(),
    val unpaidBills: HomeUnpaidBillsViewState? = null,
    val nextAppointment: LocalDateTime? = null,
    val articles: List<HomeArticleViewState> = emptyList(),
    val reassure: ReassureScreen? = null,
    val claims: List<ClaimCardViewData> = emptyList(),
    val weatherAlerts: List<WeatherAlertViewState> = emptyList(),
    val quote: Quote? = null,
    val hasMultipleQuotes: Boolean = false,
)
