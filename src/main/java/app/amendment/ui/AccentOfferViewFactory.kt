/*
 * Builds the accent-styled parts of the amendment offer screen: a fixed header state, a pricing
 * card and a summary. The pricing card comes from the parent's buildOfferCard with guarantees
 * shown and editing allowed. The summary carries only today's date.
 */
package app.amendment.ui

import android.content.Context
import app.contract18.ContractWithDeclaration
import app.helpers.formatDate
import app.offer.viewdata.AMDTOfferHeaderViewData
import app.offer.viewdata.PriveTecOption
import app.offer.viewdata.AMDTOfferViewState as PriveTecViewState
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.offer.viewdata.OfferHeaderStyle
import app.offer.viewdata.TopSection
import java.time.LocalDate

internal class AccentOfferViewFactory(
    context: Context,
) : OfferViewFactory(context) {

    override fun createHeader(priveTecContext: ContractChange): PriveTecViewState {
        return PriveTecViewState(
            2131953427,
            2131100500,
            2131099814,
            true,
        )
    }

    /**
     * This factory supplies no title resource id, while the light factory returns one.
     */
    override fun getTitleResId(): Int? = null

    override fun createPricing(
        offer: Offer,
        selectedOption: PriveTecOption,
        amendmentContext: ContractChange,
        contractWithDeclaration: ContractWithDeclaration,
    ): AMDTOfferHeaderViewData {
        // Only car offers are accepted; any other Offer makes error throw an IllegalStateException
        // before any view data is built.
        val carOffer = offer as? Offer.CarOffer ?: error("Invalid offer type")
        return buildOfferCard(
            carOffer,
            selectedOption,
            contractWithDeclaration.contract,
            displayGuarantees = true,
            style = OfferHeaderStyle.Accent,
            canEditOffer = true,
        )
    }

    override fun createSummary(
        offer: Offer,
        amendmentContext: ContractChange,
        contractWithDeclaration: ContractWithDeclaration?,
    ): TopSection {
        // The date comes from the device clock each time this is called, and the offer, context
        // and contract are not read.
        val endDate = LocalDate.now()

        val alveNexSummary = TopSection.AlveNexTopSection(
            date = endDate.formatDate(),
        )

        return alveNexSummary
    }
}
