/*
 * Wraps an EventHandler so events about one contract carry its id, offer code and origin, plus a
 * cancellation reason and transfer timing when the caller has set them. Id, formula and origin are
 * read once from the contract at construction. Reason and eventDate are mutable and are read each
 * time track runs. track copies the caller's params, appends the non-null extras and forwards them
 * to the wrapped handler.
 */
package app.tracking3

import analytics.EventHandler
import analytics.TrackingEvent
import app.cancellation.CancellationReason
import app.cancellation.CancellationReason.CheaperCompetitor
import app.cancellation.CancellationReason.Dissatisfaction
import app.cancellation.CancellationReason.Other
import app.cancellation.CancellationReason.OwnershipTransfer
import app.cancellation.CancellationReason.PersonalSituationChange
import app.cancellation.CancellationReason.Relocation
import app.contract18.ContractWithDeclaration
import app.housing2.AnalyticsParam
import app.housing2.AnalyticsParam.AnalyticsKey.ContractId
import app.housing2.AnalyticsParam.AnalyticsKey.EventDate
import app.housing2.AnalyticsParam.AnalyticsKey.Formula
import app.housing2.AnalyticsParam.AnalyticsKey.Origin
import app.housing2.AnalyticsParam.AnalyticsKey.Type

/**
 * A tracker wrapper for contract related events. It can automatically add contract related analytics
 * param (like cancellation reason, contractId, formula) to all tracked event for convenience
 */
class ContractTracker(
        contract: ContractWithDeclaration?,
        private val tracker: EventHandler,
) : EventHandler by tracker {
    private val contractId: String? = contract?.contract?.contractId
    private val formula: String? = contract?.contract?.offerCode
    /**
     * Declarations are checked in the order car, housing, moto. A housing contract whose offer
     * code is "F4" is reported as contract_pno and any other housing contract as contract_mrh; a
     * contract with none of these declarations gets no origin param.
     */
    private val origin = when {
        contract?.carDeclarationWithDrivers != null -> "contract_car"
        contract?.housingDeclarationWithBeneficiaries != null -> if (formula == "F4") "contract_pno" else "contract_mrh"
        contract?.motoDeclaration != null -> "contract_moto"
        else -> null
    }

    var reason: CancellationReason? = null
    var eventDate: TransferTiming? = null

    companion object ReasonMapper {
        /**
         * Relocation and OwnershipTransfer share one label, so the two cannot be told apart in
         * analytics.
         */
        fun toReasonLabel(reason: CancellationReason): String = when (reason) {
            Relocation, OwnershipTransfer -> "cession_moving"
            PersonalSituationChange -> "personal_change"
            CheaperCompetitor -> "better_price"
            Dissatisfaction -> "unsatisfied"
            Other -> "other"
        }
    }

    override fun track(item: TrackingEvent, vararg arguments: AnalyticsParam) {
        val newArguments = arguments.toList().addContractArguments()
        tracker.track(item, *newArguments.toTypedArray())
    }

    private fun List<AnalyticsParam>.addContractArguments(): List<AnalyticsParam> {
        return toMutableList().also { list ->
            reason?.let { list.add(AnalyticsParam.StringParam(Type, toReasonLabel(it))) }
            contractId?.let { list.add(AnalyticsParam.StringParam(ContractId, it)) }
            formula?.let { list.add(AnalyticsParam.StringParam(Formula, it)) }
            origin?.let { list.add(AnalyticsParam.StringParam(Origin, it)) }
            eventDate?.let{ list.add(AnalyticsParam.StringParam(EventDate, it.label)) }
        }
    }
}
