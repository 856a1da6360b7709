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
import app.offer.builder.CoverageOfferScreenBuilder
import app.text2.joinNonBlank
import fr.melrovik.app.R

class PriveTecPresenterB(androidContext: Context): CoverageOfferScreenBuilder(androidContext) {
    private val context = androidContext

    /**
     * Essential when any detail's adnCode contains RC, DPRSA or GPC anywhere; a null adnCode never
     * matches.
     */
    private fun isEssentialItem(guarantyModel: GuarantyModel): Boolean {
        return guarantyModel.details.any { it.adnCode?.matches(".*(RC|DPRSA|GPC).*".toRegex()) == true }
    }

    override val titleResId: Int?
        get() = null

    override fun createHeader( priveTecContext: ContractChange) : PriveTecViewState {
        return PriveTecViewState(
            titleResId = R.string.amendment_screen_title,
            toolbarIconResId = R.drawable.ic_close_grey500,
            toolbarTitleColorResId = R.color.grey_850,
            toolbarInverseForeground = true,
            styledTitle = null
        )
    }
    
    override fun createPricing(
        offer: Offer,
        selectedOption: PriveTecOption,
        amendmentContext: ContractChange,
        contractWithDeclaration: ContractWithDeclaration,
    ): AMDTOfferHeaderViewData {
        // A mutable copy, so regrouping never touches offer.guarantees.
        val allGuarantees = offer.guarantees.toMutableList()
        // Extract essential guarantees
        val essentialGuarantees =  allGuarantees.filter { isEssentialItem(guarantyModel = it) }
        // With no essential guarantees the list is used in its original order.
        if (essentialGuarantees.isNotEmpty()) {
            // Create new guarantees list without essential guarantees
            allGuarantees.removeAll(essentialGuarantees)

            // The merged item keeps only the ids of the first essential guarantee's details;
            // details of the others are dropped.
            val essentialGuaranteeItem = GuarantyModel(
                context.getString(R.string.amendment_essentials),
                essentialGuarantees.first().details.map { GuarantyModelDetail(id = it.id) }
            )
            // Inserted at index 0 so it heads whichever list it lands in after partitioning.
            allGuarantees.add(0, essentialGuaranteeItem)

        }
        // Partition guarantees based on whether they contain the option code
        val (selectedGuarantees, otherGuarantees) = allGuarantees.partition {
            // Matches go to included, the rest to excluded; partition keeps the order of each.
            it.containsDetail(code = selectedOption.code)
        }

        // Unlike the car presenter, the label is the option's own name rather than a lookup by
        // code.
        return AMDTOfferHeaderViewData(
            documentRefId = selectedOption.guaranteesDocument,
            headerStyle = OfferHeaderStyle.Accent,
            formulaDetailsViewData = OfferCardViewData.FormulaDetails(
                label = selectedOption.name,
                price = if (contractWithDeclaration.contract.isMonthlyPayment()) {
                    // The price follows the same monthly check that sets isPaidMonthly, so the
                    // amount and its period agree.
                    selectedOption.price.monthlyPrice()
                } else {
                    selectedOption.price.yearlyPrice()
                },
                isPaidMonthly = contractWithDeclaration.contract.isMonthlyPayment(),
                included = selectedGuarantees.map { it.title },
                excluded = otherGuarantees.map { it.title }
            )
        )
    }
    
    /**
     * Optional coverage section listing the insured beneficiaries.
     * **/
    override fun createCoverage(offer: Offer, contract: ContractWithDeclaration): AMDTOfferMembersSectionViewData? {
        // Null when the contract has no housing declaration or that declaration has no children.
        val beneficiaries = contract.housingDeclarationWithBeneficiaries?.children

        // Returns null when there are no children or the list is empty; each name joins first and
        // last name through joinNonBlank.
        return beneficiaries?.map { person ->
            AMDTOfferMemberItemViewData(
                icon = R.drawable.ic_insured,
                name = listOf(person.firstName, person.lastName).joinNonBlank()
            )
        }?.takeIf { it.isNotEmpty() }?.let { insuranceCoverageItems ->
            AMDTOfferMembersSectionViewData(
                headerTitle = R.string.nbwiths_offer_section_insurance_coverage,
                insuranceCoverageItems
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
                TopSection.BriroNoTopSection(
                    effectiveDate = formatDate(amendmentContext.effectDate),
                    upsell = amendmentContext.upsell
                )
            }
            else -> error("Invalid context type")
        }
    }
}
