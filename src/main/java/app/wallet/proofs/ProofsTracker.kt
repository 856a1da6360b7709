/*
 * Forwards every EventHandler call to the wrapped tracker and adds trackProofsState. That method
 * maps the proofs header state to a document status and sends a view event only when the product
 * or status differs from the last pair sent. The last pair is kept in two mutable fields, so one
 * instance filters out repeats across calls.
 */
package app.wallet.proofs

import analytics.EventHandler
import app.housing2.AnalyticsParam
import app.housing2.ContractType2
import app.housing2.DocumentStatus
import app.proofs.ProofsListHeaderData
import app.tracking2.TrackerView

/**
 * [EventHandler] delegating to [tracker] that also tracks the proofs screen state
 * whenever it changes.
 */
class ProofsTracker(private val tracker: EventHandler) : EventHandler by tracker {

    /**
     * Null until the first call, so the first call always tracks.
     */
    private var lastCardinality: ContractType2? = null
    private var lastStatus: DocumentStatus? = null

    fun trackProofsState(proofsListViewState: ProofsListHeaderData) {
        // Fixed to Multiple, so after the first call only a change of status triggers tracking.
        val cardinality = ContractType2.Multiple
        val status = when (proofsListViewState) {
            is ProofsListHeaderData.Missing -> DocumentStatus.Missing
            is ProofsListHeaderData.Checking -> DocumentStatus.Pending
            is ProofsListHeaderData.TemporaryValidated -> DocumentStatus.AwaitingFinalDocuments
            is ProofsListHeaderData.Validated -> DocumentStatus.Valid
        }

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
