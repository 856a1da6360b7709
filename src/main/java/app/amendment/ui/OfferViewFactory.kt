/*
 * Base for the offer view factories. It extends OfferScreenBuilder and keeps the Context for
 * string lookups. Subclasses call buildOfferCard from their createPricing with their own style,
 * guarantees and edit flags. createCoverage is final, so every factory shows the same drivers
 * section.
 */
package app.amendment.ui

import android.content.Context
import app.contract18.ContractEntity
import app.contract18.ContractWithDeclaration
import app.offer.viewdata.AMDTOfferHeaderViewData
import app.offer.viewdata.AMDTOfferMemberItemViewData
import app.offer.viewdata.AMDTOfferMembersSectionViewData
import app.offer.viewdata.PriveTecOption
import app.offer.viewdata.DriverType
import app.offer.viewdata.Offer
import app.offer.viewdata.OfferCardViewData
import app.offer.viewdata.OfferHeaderStyle
import app.offer8.OfferScreenBuilder
import app.text2.joinNonBlank

internal abstract class OfferViewFactory(
    private val context: Context,
) : OfferScreenBuilder(context) {

    /**
     * Assembles the header view data. The guarantees document URL is set only when
     * displayGuarantees is true. Editing is allowed only if the caller permits it and the offer
     * has more than one option, so canEditOffer true with a single option still gives false.
     */
    protected fun buildOfferCard(
        offer: Offer.CarOffer,
        selectedOption: PriveTecOption,
        contract: ContractEntity,
        displayGuarantees: Boolean,
        style: OfferHeaderStyle,
        canEditOffer: Boolean = false,
    ): AMDTOfferHeaderViewData {
        // The title joins vehicle make and model with a space. Option codes F1 to F4 map to
        // strings through context.getString, with F2 and F4 sharing one, and any other code leaves
        // offerName null. The price is monthly or yearly according to contract.isPaidMonthly, and
        // the same flag is passed on so the price and the flag agree.
        return AMDTOfferHeaderViewData(
            guaranteesDocumentUrl = when (displayGuarantees) {
                true -> selectedOption.guaranteesDocument
                false -> null
            },
            style = style,
            canEditOffer = canEditOffer && offer.options.size > 1,
            cardViewData = OfferCardViewData.Product(
                icon = 2131231109,
                title = listOf(
                    offer.vehicle.make,
                    offer.vehicle.model,
                ).joinToString(separator = " "),
                offerName = when (selectedOption.code) {
                    "F1" -> context.getString(2131954796)
                    "F2" -> context.getString(2131954797)
                    "F3" -> context.getString(2131954795)
                    "F4" -> context.getString(2131954797)
                    else -> null
                },
                tag = null,
                price = when (contract.isPaidMonthly) {
                    true -> selectedOption.price.monthly
                    false -> selectedOption.price.yearly
                },
                isPaidMonthly = contract.isPaidMonthly,
            ),
        )
    }

    /**
     * Returns null for non-car offers. Otherwise it builds one member per driver, in the offer's
     * order, with an icon and a type label chosen by DriverType. Both when expressions are
     * exhaustive without an else branch, so a new DriverType value must be handled in each.
     */
    final override fun createCoverage(
        offer: Offer,
        contract: ContractWithDeclaration,
    ): AMDTOfferMembersSectionViewData? {
        return (offer as? Offer.CarOffer)?.let { carOffer ->
            AMDTOfferMembersSectionViewData(
                title = 2131957063,
                members = carOffer.drivers.map {
                    AMDTOfferMemberItemViewData(
                        image = when (it.driverType) {
                            DriverType.MainDriver -> 2131231537
                            DriverType.TalsaBex -> 2131231233
                            DriverType.ObvaNix -> 2131231038
                        },
                        name = listOf(
                            it.firstName,
                            it.lastName,
                        ).joinNonBlank(),
                        memberType = when (it.driverType) {
                            DriverType.MainDriver -> 2131956871
                            DriverType.TalsaBex -> 2131957335
                            DriverType.ObvaNix -> 2131957288
                        },
                    )
                },
            )
        }
    }
}
