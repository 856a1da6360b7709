package app.confirmation.model

import android.content.Context
import app.cancellation.CancellationReason
import app.helpers.formatDate
import fr.melrovik.app.R
import fr.melrovik.app.commons.contract.ContractType
import viewdata.PageInfo
import java.time.LocalDate

/**
 * The termination's confirmation page: its title, the date the contract ends in its text, and the
 * advice card (once that date has passed, its outdated form).
 */
class QuoteViewDataMapper(private val context: Context) {

    fun map(contractType: ContractType, transferDate: LocalDate, reason: CancellationReason?): QuoteViewData {
        val pageInfo = if (transferDate.isBefore(LocalDate.now())) {
            PageInfo(R.drawable.plane_red, R.string.mese_section_myAdviseOutdatedDescription)
        } else {
            PageInfo(R.drawable.ic_money, R.string.mese_section_myAdviseDescription)
        }
        return QuoteViewData(
            titleRes = R.string.faq_heading_termination,
            description = context.getString(R.string.mese_section_myAdviseSubtitle, transferDate.formatDate()),
            pageInfo = pageInfo,
        )
    }
}
