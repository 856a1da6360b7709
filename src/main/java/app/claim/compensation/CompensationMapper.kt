/*
 * Turns a claim compensation and the claim's current step into the price and status text of one
 * compensation row, or null for any step that shows no compensation.
 */
package app.claim.compensation

import android.content.Context
import app.helpers.formatDate
import app.text2.parseIsoDateTime
import app.text2.formatCurrency
import app.text2.roundToTwoDecimals
import claim.model.ClaimStep
import app.claim.entity.ClaimCompensation
import fr.melrovik.app.R

object CompensationMapper {

    fun map(
        compensation: ClaimCompensation,
        situation: ClaimStep,
        context: Context,
    ): ValteToDetailCompensationItemViewData? {
        // A null value gives an empty price string rather than dropping the row.
        val price = compensation.value?.let { it.roundToTwoDecimals().formatCurrency() }.orEmpty()

        val status = when (situation) {
            ClaimStep.CompensationPending -> context.getString(R.string.claim_compensation_pending)

            ClaimStep.DelayedCompensationDone, ClaimStep.ImmediateCompensationDone -> {
                // A missing date, or one that parseIsoDateTime turns into null, falls back to the
                // undated message.
                val date = compensation.date?.parseIsoDateTime()
                if (date == null) {
                    context.getString(R.string.claim_compensation_made)
                } else {
                    context.getString(R.string.claim_compensation_made_on, date.formatDate())
                }
            }

            else -> return null
        }
        return ValteToDetailCompensationItemViewData(
            priceDescription = price,
            statusDescription = status,
        )
    }
}
