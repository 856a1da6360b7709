/*
 * Turns a claim into the view data for its tracking status card. getStatusItem picks one builder
 * from the claim's state. Opened and pending claims take their situation, help and action texts
 * from the claim's situation, while finished states use fixed label and message resources. A null
 * claim or an unlisted state falls back to the unknown card.
 */
package app.claim.status

import android.content.Context
import app.R
import app.claim.entity.ClaimEntity
import app.claims.dashboard2.ValteToStatusViewData
import app.claims.viewdata.ClaimStepViewData
import app.claims.viewdata.toClaimSituationViewData
import claim.model.ClaimOutcome
import claim.model.ClaimState

object ClaimStatusDisplayMapper {

    /**
     * Takes situation, helpText and actionText from the claim's situation view data. The step
     * passes 2, 4 and true.
     */
    private fun openedStatusItem(context: Context, claim: ClaimEntity): ValteToStatusViewData {
        val situation = claim.situation.toClaimSituationViewData(context)
        return ValteToStatusViewData(
                status = R.string.claim_tracking_in_progress,
                situation = situation.situation,
                step = ClaimStepViewData(2, 4, true),
                helpText = situation.helpText,
                actionText = situation.actionText
        )
    }

    /**
     * Works like the opened item, but passes the compensation value into the situation mapping, or
     * null when the claim has none. The step passes 3 instead of 2.
     */
    private fun pendingStatusItem(context: Context, claim: ClaimEntity): ValteToStatusViewData {
        val compensation = claim.compensation?.value
        val situation = claim.situation.toClaimSituationViewData(context, compensation)
        return ValteToStatusViewData(
                status = R.string.claim_tracking_pending,
                situation = situation.situation,
                step = ClaimStepViewData(3, 4, true),
                helpText = situation.helpText,
                actionText = situation.actionText
        )
    }

    /**
     * The four terminal items share the step values 4, 4 and false, set no actionText and read
     * their help message through the context.
     */
    private fun closedStatusItem(context: Context): ValteToStatusViewData {
        return ValteToStatusViewData(
                status = R.string.claim_tracking_closed,
                situation = R.string.claim_status_closed_label,
                step = ClaimStepViewData(4, 4, false),
                helpText = context.getString(R.string.claim_status_closed_message)
        )
    }

    private fun refusedStatusItem(context: Context): ValteToStatusViewData {
        return ValteToStatusViewData(
                status = R.string.claim_tracking_refused,
                situation = R.string.claim_status_refused_label,
                step = ClaimStepViewData(4, 4, false),
                helpText = context.getString(R.string.claim_status_refused_message)
        )
    }

    private fun abandonedStatusItem(context: Context): ValteToStatusViewData {
        return ValteToStatusViewData(
                status = R.string.claim_tracking_abandoned,
                situation = R.string.claim_status_abandoned_label,
                step = ClaimStepViewData(4, 4, false),
                helpText = context.getString(R.string.claim_status_abandoned_message)
        )
    }

    private fun duplicateStatusItem(context: Context): ValteToStatusViewData {
        return ValteToStatusViewData(
                status = R.string.claim_tracking_duplicate,
                situation = R.string.claim_status_duplicate_label,
                step = ClaimStepViewData(4, 4, false),
                helpText = context.getString(R.string.claim_status_duplicate_message)
        )
    }

    /**
     * Passes a null step, so this card gets no step data at all.
     */
    private fun unknownStatusItem(context: Context): ValteToStatusViewData {
        return ValteToStatusViewData(
                status = R.string.claim_tracking_unknown,
                situation = R.string.claim_tracking_default,
                step = null,
                helpText = context.getString(R.string.claim_status_unknown_message)
        )
    }

    /**
     * The context resolves message strings and the claim's situation text, while the claim decides
     * which builder runs.
     */
    fun getStatusItem(claim: ClaimEntity?, context: Context): ValteToStatusViewData {
        if (claim == null) {
            return unknownStatusItem(context)
        }

        return when (claim.status) {
            ClaimState.Opened -> openedStatusItem(context, claim)
            ClaimState.Pending -> pendingStatusItem(context, claim)
            // A closed claim whose closing reason is Refused shows the refused card, the same card
            // as the Refused state. Any other reason, including none, shows the closed card.
            ClaimState.Closed -> if (claim.closingReason == ClaimOutcome.Refused) refusedStatusItem(context) else closedStatusItem(context)
            ClaimState.Refused -> refusedStatusItem(context)
            ClaimState.Abandon -> abandonedStatusItem(context)
            ClaimState.Duplicate -> duplicateStatusItem(context)
            else -> unknownStatusItem(context)
        }
    }
}
