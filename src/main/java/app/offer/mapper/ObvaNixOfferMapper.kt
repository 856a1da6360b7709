/*
 * Builds offer screen view data for moving insured housing to a new address, as overrides of
 * OfferScreenBuilder. The header uses success colors and starts loading. The pricing card is built
 * from the housing offer and the selected option. An optional section lists covered children. The
 * summary shows the new address and, while it is still insured, the old one. Pricing rejects
 * offers other than HousingOffer, and the summary rejects any context other than EldeTec.
 */
package app.offer.mapper

import android.content.Context
import app.address.form.Address as Address2
import app.contract18.ContractWithDeclaration
import app.helpers.toParisLocalDateTime
import app.contract9.HousingKind
import app.offer.viewdata.AMDTOfferHeaderViewData
import app.offer.viewdata.AMDTOfferMemberItemViewData
import app.offer.viewdata.AMDTOfferMembersSectionViewData
import app.offer.viewdata.PriveTecOption
import app.offer.viewdata.AMDTOfferViewState as PriveTecViewState
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.offer.viewdata.AMDTOfferAddressItemViewData as OfferAddressItemViewData
import app.offer.viewdata.OfferCardViewData
import app.offer.viewdata.OfferHeaderStyle
import app.offer.viewdata.TopSection
import app.offer8.OfferScreenBuilder
import app.text2.formatDateLong
import app.text2.joinNonBlank
import fr.melrovik.database.business.address.AddressEntity
import java.time.LocalDate
import fr.melrovik.app.R

class ObvaNixOfferMapper(private val context: Context) : OfferScreenBuilder(context) {

    /**
     * Puts the street on the first line and "zip, city" on the second, dropping null parts. For
     * example, "1 rue A", "75001" and a null city give "1 rue A\n75001". If zip and city are both
     * null, the second line is an empty string and the result ends with "\n".
     */
    private fun formatContactLines(address: Address2) =
        listOfNotNull(
            address.address,
            listOfNotNull(address.zipCode, address.city).joinToString(", ")
        ).joinToString("\n")

    /**
     * Same two-line layout as formatContactLines, for a stored AddressEntity, using town in place
     * of city.
     */
    private fun formatAddress(address: AddressEntity) =
        listOfNotNull(
            address.address,
            listOfNotNull(address.zipCode, address.town).joinToString(", ")
        ).joinToString("\n")

    override fun getTitleResId(): Int = R.string.amendment_type_driver_add

    /**
     * Ignores the context; every header has the same title and colors and starts with isLoading
     * true.
     */
    override fun createHeader(priveTecContext: ContractChange): PriveTecViewState =
        PriveTecViewState(
            title = R.string.amendment_accompanied_driver_offer_title,
            titleColor = R.color.success,
            navBackground = R.color.success_light,
            isLoading = true,
        )

    override fun createPricing(
        offer: Offer,
        selectedOption: PriveTecOption,
        amendmentContext: ContractChange,
        contractWithDeclaration: ContractWithDeclaration
    ): AMDTOfferHeaderViewData {

        // Throws IllegalStateException for any other offer type; the smart cast lets isHouse and
        // roomCount be read below.
        if (offer !is Offer.HousingOffer)
            error("Invalid offer type")

        return AMDTOfferHeaderViewData(
            guaranteesDocumentUrl = selectedOption.guaranteesDocument,
            style = OfferHeaderStyle.Accent,
            cardViewData = OfferCardViewData.Product(
                icon = when {
                    // The room count is formatted into a house or apartment title, with a matching
                    // icon.
                    offer.isHouse -> R.drawable.ic_home
                    else -> R.drawable.ic_my_vehicle_car
                },
                title = when {
                    offer.isHouse -> context.getString(R.string.product_housing_home_title, offer.roomCount)
                    else -> context.getString(R.string.product_housing_apartment_title, offer.roomCount)
                },
                offerName = selectedOption.name,
                tag = 2131953305,
                price = when {
                    // Amount and isPaidMonthly both come from the same contract flag, so the shown
                    // price always matches the shown period.
                    contractWithDeclaration.contract.isPaidMonthly -> selectedOption.price.monthly
                    else -> selectedOption.price.yearly
                },
                isPaidMonthly = contractWithDeclaration.contract.isPaidMonthly
            )
        )
    }

    override fun createCoverage(
        offer: Offer,
        contractWithDeclaration: ContractWithDeclaration,
    ): AMDTOfferMembersSectionViewData? {
        // Returns null, so no section is shown, when the beneficiaries, their children or the
        // mapped list is missing or empty. Each name joins first and last names through
        // joinNonBlank.
        val memberItems = contractWithDeclaration.housingDeclarationWithBeneficiaries?.children
            ?.map {
                AMDTOfferMemberItemViewData(
                    image = R.drawable.ic_avatar_children,
                    name = joinNonBlank(listOf(it.firstName, it.lastName)),
                )
            }
            ?.takeIf { it.any() } ?: return null

        return AMDTOfferMembersSectionViewData(
            title = R.string.amendment_beneficiaries_covered_title,
            members = memberItems,
        )
    }

    override fun createSummary(
        offer: Offer,
        amendmentContext: ContractChange,
        contractWithDeclaration: ContractWithDeclaration?
    ): TopSection {
        // This mapper only supports EldeTec contexts and throws IllegalStateException for any
        // other ContractChange.
        if (amendmentContext !is ContractChange.EldeTec)
            error("Invalid context type")

        // Unchecked cast: an offer other than HousingOffer throws ClassCastException here.
        val mappedOffer = offer as Offer.HousingOffer
        val ctx = amendmentContext

        val oldAddressItem: OfferAddressItemViewData?
        val oldAddressInsuredUntil: String?
        val oldAddress =
            contractWithDeclaration?.housingDeclarationWithBeneficiaries?.housingDeclaration?.location

        // The old address is only shown while it is still insured
        if (ctx.norleRel != null && ctx.norleRel >= LocalDate.now() && oldAddress != null) {
            // norleRel counts as insured when it is today or later, so the result depends on the
            // current date. A missing stored location also hides the old address.
            oldAddressItem = OfferAddressItemViewData(
                image = when (contractWithDeclaration?.housingDeclarationWithBeneficiaries?.housingDeclaration?.type?.type) {
                    HousingKind.Student, HousingKind.House, null -> R.drawable.ic_contract_location
                    HousingKind.Apartment -> R.drawable.ic_flat_address
                },
                addressType = R.string.shipping_saved_declaration_text,
                address = formatAddress(oldAddress)
            )
            // Insured-until is one minute before the day after norleRel. For example, a
            // move-out on 10 March reads as 10 March 23:59 when the conversion lands at midnight.
            // If the conversion yields null, this is an empty string.
            oldAddressInsuredUntil =
                ctx.norleRel.plusDays(1).toParisLocalDateTime().minusMinutes(1)?.let { it.formatDateLong() } ?: ""
        } else {
            // Without an old address both values are null, while a shown old address always has a
            // non-null insured-until, possibly empty.
            oldAddressItem = null
            oldAddressInsuredUntil = null
        }

        val newAddressItem =
            OfferAddressItemViewData(
                image = when (ctx.type.housingFlag) {
                    false -> R.drawable.ic_my_vehicle_car
                    true, null -> R.drawable.ic_home
                },
                addressType = R.string.title_address_declaration,
                address = formatContactLines(mappedOffer.newAddress)
            )

        // The move-in date is always formatted, whether or not the old address is shown.
        val newAddressFrom = ctx.moveInDateTime.formatDateLong()

        return TopSection.EldeTecTopSection(
            newAddress = newAddressItem,
            newAddressInsuredFrom = newAddressFrom,
            oldAddress = oldAddressItem,
            oldAddressInsuredUntil = oldAddressInsuredUntil
        )
    }
}
