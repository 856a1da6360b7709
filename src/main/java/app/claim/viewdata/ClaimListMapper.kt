/*
 * Turns one stored claim record into the view data for a single card in the claim list. toListItem
 * first computes the values every card shares: icon, reference, step, contract block and date. It
 * then picks the colour, situation text, icon and ended flag from the claim status and, for closed
 * claims, from the closing reason. Only open and pending claims take their situation text and icon
 * from the claim's situation, and only they can set the warning flag. Every other status gives an
 * ended card with the closed colour and no situation icon.
 */
package app.claim.viewdata

import android.content.Context
import app.claim.entity.ClaimEntity
import app.claims.icons.NatureIconMapper
import app.claims.viewdata.ContractInfo
import app.claims.viewdata.toClaimSituationViewData
import app.claims.viewdata.toClaimStepViewData
import app.text2.parseIsoDateOrNull
import claim.model.ClaimOutcome
import claim.model.ClaimState
import fr.melrovik.app.R

object ClaimListMapper {
    /**
     * The context is passed on only in the open and pending branch, where the situation view data
     * is built from it. All other branches use fixed string resource ids.
     */
    fun toListItem(
        claim: ClaimEntity,
        contractType: ContractInfo?,
        context: Context
    ): ClaimCardViewData {
        val id = claim.id
        val natureIcon = NatureIconMapper.toIcon(claim.nature)
        val reference = claim.reference
        val step = claim.status.toClaimStepViewData()
        // When no contract information is passed in, the card falls back to a summary built from
        // the claim itself, so every card has a contract block.
        val contract: ClaimContractViewData =
            if (contractType != null) {
                ClaimContractTypeViewData(contractType)
            } else {
                ClaimContractResumeViewData(claim)
            }
        // startedAt holds the parsed claim.updatedAt, not a start time. It is null when updatedAt
        // is null, and otherwise it is whatever parseIsoDateOrNull returns for that text.
        val startedAt = claim.updatedAt?.parseIsoDateOrNull()

        // The branches differ only in background colour, warning, isEnded, situation text and
        // situation icon. Id, title, reference, step, contract and date are the same values in
        // every branch, so changes to those belong above this when.
        return when (claim.status) {
            ClaimState.Opened,
            ClaimState.Pending -> {
                val situation = claim.situation.toClaimSituationViewData(context)
                // Turquoise highlighting follows claim.situation.isAwaitingAction() only here. It is
                // always false for closed cards.
                ClaimCardViewData(
                    claimId = id,
                    backgroundColor = R.color.claim_card_open,
                    warning = claim.situation.isAwaitingAction(),
                    isEnded = false,
                    updatedDate = startedAt,
                    title = natureIcon,
                    situation = situation.situation,
                    situationIcon = situation.situationIcon,
                    reference = reference,
                    step = step,
                    contract = contract
                )
            }

            // For a closed claim the closing reason picks the text. Refused shows
            // claim_status_refused, and any other value of closingReason shows
            // claim_status_closed.
            ClaimState.Closed ->
                if (claim.closingReason != ClaimOutcome.Refused) {
                    ClaimCardViewData(
                        claimId = id,
                        backgroundColor = R.color.claim_card_closed,
                        warning = false,
                        isEnded = true,
                        updatedDate = startedAt,
                        title = natureIcon,
                        situation = R.string.claim_status_closed,
                        situationIcon = null,
                        reference = reference,
                        step = step,
                        contract = contract
                    )
                } else {
                    ClaimCardViewData(
                        claimId = id,
                        backgroundColor = R.color.claim_card_closed,
                        warning = false,
                        isEnded = true,
                        updatedDate = startedAt,
                        title = natureIcon,
                        situation = R.string.claim_status_refused,
                        situationIcon = null,
                        reference = reference,
                        step = step,
                        contract = contract
                    )
                }

            // Cancelled claims use the same refused text as Refused ones, so in the list a
            // cancelled card and a refused card look identical.
            ClaimState.Refused,
            ClaimState.Cancelled ->
                ClaimCardViewData(
                    claimId = id,
                    backgroundColor = R.color.claim_card_closed,
                    warning = false,
                    isEnded = true,
                    updatedDate = startedAt,
                    title = natureIcon,
                    situation = R.string.claim_status_refused,
                    situationIcon = null,
                    reference = reference,
                    step = step,
                    contract = contract
                )

            ClaimState.Abandon ->
                ClaimCardViewData(
                    claimId = id,
                    backgroundColor = R.color.claim_card_closed,
                    warning = false,
                    isEnded = true,
                    updatedDate = startedAt,
                    title = natureIcon,
                    situation = R.string.claim_status_abandoned,
                    situationIcon = null,
                    reference = reference,
                    step = step,
                    contract = contract
                )

            // Abandon and Duplicate each get their own text but otherwise match the other ended
            // cards. The else branch catches any status not named in this when and shows
            // claim_status_other, so an unlisted status still yields an ended card.
            ClaimState.Duplicate ->
                ClaimCardViewData(
                    claimId = id,
                    backgroundColor = R.color.claim_card_closed,
                    warning = false,
                    isEnded = true,
                    updatedDate = startedAt,
                    title = natureIcon,
                    situation = R.string.claim_status_duplicate,
                    situationIcon = null,
                    reference = reference,
                    step = step,
                    contract = contract
                )

            else ->
                ClaimCardViewData(
                    claimId = id,
                    backgroundColor = R.color.claim_card_closed,
                    warning = false,
                    isEnded = true,
                    updatedDate = startedAt,
                    title = natureIcon,
                    situation = R.string.claim_status_other,
                    situationIcon = null,
                    reference = reference,
                    step = step,
                    contract = contract
                )
        }
    }
}
