/*
 * Supplies the pieces of an offer screen for a car formula change by overriding OfferScreenBuilder
 * hooks: a fixed header, a pricing card, no coverage section and a summary. Most of the work is in
 * createPricing. It folds every guarantee marked essential into one leading entry. It then splits
 * the list by whether each entry holds the selected option's code, so the card shows included and
 * excluded guarantee titles. The only state is the Android context used to resolve strings.
 */
package app.amendment.offer2

import android.content.Context
import app.contract18.ContractWithDeclaration
import app.guarantee.GuarantyModel
import app.guarantee.GuarantyModelDetail
import app.helpers.formatDate
import app.offer.viewdata.AMDTOfferHeaderViewData
import app.offer.viewdata.AMDTOfferMembersSectionViewData
import app.offer.viewdata.PriveTecOption
import app.offer.viewdata.AMDTOfferViewState as PriveTecViewState
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.offer.viewdata.OfferCardViewData
import app.offer.viewdata.OfferHeaderStyle
import app.offer.viewdata.TopSection
import app.offer8.OfferScreenBuilder
import fr.melrovik.app.R

class PriveTecPresenterA(androidContext: Context): OfferScreenBuilder(androidContext) {
    private val context = androidContext

    /**
     * True when any detail's adnCode contains RC, DPRSA or GPC anywhere, because the pattern is
     * wrapped in .*. For example "XRC1" matches, and a null code never does.
     */
    private fun isEssentialItem(guarantyModel: GuarantyModel): Boolean {
        return guarantyModel.detail.any { it.adnCode?.matches(".*(RC|DPRSA|GPC).*".toRegex()) == true }
    }

    override fun getTitleResId(): Int? = null

    override fun createHeader( priveTecContext: ContractChange) : PriveTecViewState {
        return PriveTecViewState(
            title = R.string.amendment_screen_title,
            titleColor = R.color.grey_850,
        )
    }

    override fun createPricing(
        offer: Offer,
        selectedOption: PriveTecOption,
        amendmentContext: ContractChange,
        contractWithDeclaration: ContractWithDeclaration
    ): AMDTOfferHeaderViewData {
        // Works on a new mutable list so the essentials can be removed and the grouped entry
        // inserted without touching offer.guarantees.
        val allGuarantees = offer.guarantees.toMutableList()
        // Extract essential guarantees
        val essentialGuarantees =  allGuarantees.filter { isEssentialItem(guarantyModel = it) }
        if (essentialGuarantees.isNotEmpty()) {
            // Create new guarantees list without essential guarantees
            allGuarantees.removeAll(essentialGuarantees)
            
            // The grouped entry carries only the ids of the first essential guarantee's details,
            // so the partition below tests the option code against those ids alone. With [A(RC),
            // B, C(GPC)] the list becomes [Essentials(ids of A), B], and C's details are not
            // carried over.
            val essentialGuaranteeItem = GuarantyModel(
                context.getString(R.string.amendment_essentials),
                essentialGuarantees.first().detail.map { GuarantyModelDetail(id = it.id) }
            )
            // Index 0 keeps the essentials entry first, and partition preserves order, so it leads
            // whichever list it lands in.
            allGuarantees.add(0, essentialGuaranteeItem)

        }
        
        // Partition guarantees based on whether they contain the option code
        val (selectedGuarantees, otherGuarantees) = allGuarantees.partition {
            it.containsDetail(selectedOption.code)
        }
        
        // The card title comes from the option code: F1 gives the economy title, F2 and F4 share
        // the comfort title, F3 gives the plus title, and any other code gives the not-available
        // string. The price is the monthly amount for contracts paid monthly and the yearly amount
        // otherwise.
        return  AMDTOfferHeaderViewData(
                guaranteesDocumentUrl = selectedOption.guaranteesDocument,
                style = OfferHeaderStyle.Accent,
                cardViewData = OfferCardViewData.FormulaDetails(
                    offerName = when(selectedOption.code){
                        "F1" -> context.getString(R.string.car_offer_formula_economique_title_android)
                        "F2", "F4" -> context.getString(R.string.car_offer_formula_confort_title_android)
                        "F3" -> context.getString(R.string.car_offer_formula_plus_title_android)
                        else -> context.getString(R.string.car_edit_formula_NA)
                    },
                    price = if (contractWithDeclaration.contract.isPaidMonthly) {
                        selectedOption.price.monthly
                    } else {
                        selectedOption.price.yearly
                    },
                    isPaidMonthly = contractWithDeclaration.contract.isPaidMonthly,
                    includedGuarantees = selectedGuarantees.map { it.title },
                    excludedGuarantees = otherGuarantees.map { it.title }
                )
             )
    }
    
    /**
     * The car formula change lists no members.
     */
    override fun createCoverage(offer: Offer, contract: ContractWithDeclaration): AMDTOfferMembersSectionViewData? = null

    override fun createSummary(
        offer: Offer,
        amendmentContext: ContractChange,
        contractWithDeclaration: ContractWithDeclaration?
    ): TopSection {
        // Only CarBriroNo is handled; any other context throws IllegalStateException.
        return when (amendmentContext) {
            is ContractChange.CarBriroNo -> {
                TopSection.BriroNoTopSection(
                    effectDate = amendmentContext.effectDate.formatDate(),
                    showInfo = amendmentContext.isUpsell
                )
            }
            else -> error("Invalid context type")
        }
    }
}
