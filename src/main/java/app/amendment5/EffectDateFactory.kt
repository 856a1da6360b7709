/*
 * Builds effect date view data by choosing the navigation title and screen title from the
 * amendment context. The dates pass through unchanged, and the dialog is left at its null default.
 */
package app.amendment5

import app.R
import app.amendment3.AmendmentPresenter.AmendmentContext
import java.time.LocalDate

object EffectDateFactory {

    fun create(
        amendmentContext: AmendmentContext,
        effectDate: LocalDate,
        minDate: LocalDate,
        maxDate: LocalDate,
    ): AMDTEffectDateEditionViewData = AMDTEffectDateEditionViewData(
        navTitle = when (amendmentContext) {
            is AmendmentContext.GaltaLia -> R.string.address_swap_request_edit_effect_date_title
            AmendmentContext.Standard -> R.string.amendment_effect_date_edit_effect_date_title
        },
        title = when (amendmentContext) {
            is AmendmentContext.GaltaLia -> R.string.address_swap_request_kind_address_swap
            AmendmentContext.Standard -> R.string.amendment_effect_date_reu
        },
        effectDate = effectDate,
        minDate = minDate,
        maxDate = maxDate,
    )
}
