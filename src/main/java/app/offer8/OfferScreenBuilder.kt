/*
 * Turns an offer and a contract into the view data for the amendment offer screen.
 * createOfferState picks an option code from the amendment context. buildOfferState then resolves
 * that code to an option and assembles the header, top section, members section, explanation and
 * cancel text. The contents of each section are left to subclass hooks.
 */
package app.offer8

import android.content.Context
import app.contract18.ContractWithDeclaration
import app.contract18.hasNextStep
import app.offer.viewdata.AMDTOfferHeaderViewData
import app.offer.viewdata.AMDTOfferMembersSectionViewData
import app.offer.viewdata.AMDTOfferViewData
import app.offer.viewdata.PriveTecOption
import app.offer.viewdata.AMDTOfferViewState as PriveTecViewState
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.offer.viewdata.TopSection
import fr.melrovik.app.R

abstract class OfferScreenBuilder(private val context: Context) {
    fun createOfferState(
        offer: Offer,
        contractWithDeclaration: ContractWithDeclaration,
        amendmentContext: ContractChange,
    ): AMDTOfferViewData {

        // Car and house amendment variants carry their own option code, and every other change
        // keeps the contract's current offer code; a HouseBriroNo with code X selects X whatever
        // the contract holds.
        val selectedOffer = when (amendmentContext) {
            is ContractChange.CarBriroNo -> amendmentContext.code
            is ContractChange.HouseBriroNo -> amendmentContext.code
            else -> contractWithDeclaration.contract.offerCode
        }

        return buildOfferState(selectedOffer, offer, contractWithDeclaration, amendmentContext)
    }

    fun buildOfferState(
        selectedOffer: String,
        offer: Offer,
        contractWithDeclaration: ContractWithDeclaration,
        amendmentContext: ContractChange,
    ): AMDTOfferViewData {
        // Falls back to the first option when the requested one is not offered
        val selectedOffer = offer.options.firstOrNull { it.code == selectedOffer } ?: offer.options.firstOrNull() ?: error("No option returned")

        // The explanation is the next-step text while the contract still has a next step, and
        // otherwise the accept-changes call to action. cancelButtonText may be null because
        // getTitleResId returns Int?.
        return AMDTOfferViewData(
            offerCode = selectedOffer.code,
            header = createPricing(offer, selectedOffer, amendmentContext, contractWithDeclaration),
            topAmendmentSection = createSummary(offer, amendmentContext, contractWithDeclaration),
            membersSection = createCoverage(offer, contractWithDeclaration),
            explanation =
                if (contractWithDeclaration.contract.hasNextStep()) R.string.summary4_next
                else R.string.contracts25_amendment_accept_changes_cta,
            cancelButtonText = getTitleResId(),
        )
    }

    /**
     * Subclasses map the amendment context alone to a view state.
     */
    abstract fun createHeader(
        priveTecContext: ContractChange,
    ): PriveTecViewState

    /**
     * buildOfferState calls each hook once, in argument order: pricing, summary, coverage, then
     * title.
     */
    protected abstract fun getTitleResId(): Int?
    protected abstract fun createCoverage(offer: Offer, contract: ContractWithDeclaration): AMDTOfferMembersSectionViewData?
    protected abstract fun createSummary(offer: Offer, amendmentContext: ContractChange, contractWithDeclaration: ContractWithDeclaration?): TopSection
    protected abstract fun createPricing(
        offer: Offer,
        selectedOption: PriveTecOption,
        amendmentContext: ContractChange,
        contractWithDeclaration: ContractWithDeclaration,
    ): AMDTOfferHeaderViewData
}
