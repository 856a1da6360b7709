package app.wallet.proofs

import analytics.EventHandler
import app.housing2.AnalyticsParam
import app.housing2.ContractType2
import app.housing2.DocumentStatus
import app.proofs.ProofsListViewState
import app.tracking2.TrackerView

/**
 * [EventHandler] delegating to [tracker] that also tracks the proofs screen state
 * whenever it changes.
 */
class ProofsTracker(private val tracker: EventHandler) : EventHandler by tracker {

    /**
     * These remember the last tracked values, so a view event is sent only when the state changes,
     * not on every refresh.
     */
    private var lastCardinality: ContractType2? = null
    private var lastStatus: DocumentStatus? = null

    fun trackProofsState(proofsListViewState: ProofsListViewState) {
        // Cardinality is always Multiple, so after the first call only a status change triggers
        // tracking.
        val cardinality = ContractType2.Multiple
        val status = when (proofsListViewState) {
            is ProofsListViewState.MissingHeader -> DocumentStatus.Missing
            is ProofsListViewState.CheckingHeader -> DocumentStatus.Pending
            is ProofsListViewState.TemporaryValidatedHeader -> DocumentStatus.AwaitingFinalDocuments
            is ProofsListViewState.ValidatedHeader -> DocumentStatus.Valid
        }

        // Both fields start as null, so the first call always tracks. Repeating the same header
        // state sends nothing.
        if (this.lastCardinality != cardinality || this.lastStatus != status) {
            this.lastCardinality = cardinality
            this.lastStatus = status

            tracker.track(
                TrackerView.FACTORY.create(),
                AnalyticsParam.StringParam(
                    AnalyticsParam.AnalyticsKey.Product,
                    this.lastCardinality?.value ?: ""
                ),
                AnalyticsParam.StringParam(
                    AnalyticsParam.AnalyticsKey.State,
                    this.lastStatus?.value ?: ""
                )
            )
        }
    }
}
