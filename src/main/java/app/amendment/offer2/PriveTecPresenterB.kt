/*
 * Supplies the pieces of an offer screen for a house contract change by overriding
 * OfferScreenBuilder hooks. createPricing folds every guarantee marked essential into one leading
 * entry, then splits the list by whether each entry holds the selected option's code into included
 * and excluded titles. createCoverage lists the children on the housing declaration, and
 * createSummary accepts only a HouseBriroNo change. The Android context is the only state.
 */
package app.amendment.offer2

import android.content.Context
import app.contract18.ContractWithDeclaration
import app.guarantee.GuarantyModel
import app.guarantee.GuarantyModelDetail
import app.helpers.formatDate
import app.offer.viewdata.AMDTOfferHeaderViewData
import app.offer.viewdata.AMDTOfferMemberItemViewData
import app.offer.viewdata.AMDTOfferMembersSectionViewData
import app.offer.viewdata.PriveTecOption
import app.offer.viewdata.AMDTOfferViewState as PriveTecViewState
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.offer.viewdata.OfferCardViewData
import app.offer.viewdata.OfferHeaderStyle
import app.offer.viewdata.TopSection
import app.offer8.OfferScreenBuilder
import app.text2.joinNonBlank
import fr.melrovik.app.R

class PriveTecPresenterB(androidContext: Context): OfferScreenBuilder(androidContext) {
    private val context = androidContext

    /**
     * Matches when any detail's adnCode contains RC, DPRSA or GPC as a substring; details with a
     * null code are not essential.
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
        contractWithDeclaration: ContractWithDeclaration,
    ): AMDTOfferHeaderViewData {
        // A mutable list of the offer's guarantees, so the essentials can be swapped for one
        // grouped entry.
        val allGuarantees = offer.guarantees.toMutableList()
        // Extract essential guarantees
        val essentialGuarantees =  allGuarantees.filter { isEssentialItem(guarantyModel = it) }
        if (essentialGuarantees.isNotEmpty()) {
            // Create new guarantees list without essential guarantees
            allGuarantees.removeAll(essentialGuarantees)

            // Only the first essential guarantee's detail ids go into the grouped entry, so the
            // option-code test below sees none from the other essentials. Two essentials A and C
            // become one entry holding A's ids.
            val essentialGuaranteeItem = GuarantyModel(
                context.getString(R.string.amendment_essentials),
                essentialGuarantees.first().detail.map { GuarantyModelDetail(id = it.id) }
            )
            allGuarantees.add(0, essentialGuaranteeItem)

        }
        // Partition guarantees based on whether they contain the option code
        val (selectedGuarantees, otherGuarantees) = allGuarantees.partition {
            // Entries whose details contain the option code become included titles and the rest
            // excluded ones. Both keep list order, with the essentials entry first if present.
            it.containsDetail(id = selectedOption.code)
        }

        // The card title is taken straight from the option's name. The price is the monthly amount
        // for monthly payers and the yearly one otherwise.
        return AMDTOfferHeaderViewData(
            guaranteesDocumentUrl = selectedOption.guaranteesDocument,
            style = OfferHeaderStyle.Accent,
            cardViewData = OfferCardViewData.FormulaDetails(
                offerName = selectedOption.name,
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
     * Optional coverage section listing the insured beneficiaries.
     * **/
    override fun createCoverage(offer: Offer, contract: ContractWithDeclaration): AMDTOfferMembersSectionViewData? {
        // A missing declaration or a missing children list yields null, and so no section.
        val beneficiaries = contract.housingDeclarationWithBeneficiaries?.children

        // Each child becomes a row with the insured icon and its first and last names passed
        // through joinNonBlank. takeIf turns an empty list into null, so the section appears only
        // when there is at least one child.
        return beneficiaries?.map { person ->
            AMDTOfferMemberItemViewData(
                image = R.drawable.ic_insured,
                name = listOf(person.firstName, person.lastName).joinNonBlank()
            )
        }?.takeIf { it.isNotEmpty() }?.let { insuranceCoverageItems ->
            AMDTOfferMembersSectionViewData(
                title = R.string.nbwiths_offer_section_insurance_coverage,
                members = insuranceCoverageItems
            )
        }
    }

    
    override fun createSummary(
        offer: Offer,
        amendmentContext: ContractChange,
        contractWithDeclaration: ContractWithDeclaration?
    ): TopSection {
        // Only HouseBriroNo is handled; any other context throws IllegalStateException.
        return when (amendmentContext) {
            is ContractChange.HouseBriroNo -> {
                // The effect date is formatted for display, and the info hint follows isUpsell.
                TopSection.BriroNoTopSection(
                    effectDate = amendmentContext.effectDate.formatDate(),
                    showInfo = amendmentContext.isUpsell
                )
            }
            else -> error("Invalid context type")
        }
    }
}
