/*
 * Builds the light-styled parts of the amendment offer screen: a header state, a title resource, a
 * pricing card and an address summary. The pricing card has no guarantees document and leaves
 * canEditOffer at its default of false. createSummary needs both a car offer and a GaltaLia
 * amendment context, and lists one address when residence and parking are equal or up to two when
 * they differ. Each address is rendered by the private formatOfferDetails extension at the end of
 * the class.
 */
package app.amendment.ui

import android.content.Context
import app.address.form.Address as Address2
import app.contract18.ContractWithDeclaration
import app.helpers.formatDate
import app.offer.viewdata.AMDTOfferHeaderViewData
import app.offer.viewdata.PriveTecOption
import app.offer.viewdata.AMDTOfferViewState as PriveTecViewState
import app.offer.viewdata.ContractChange
import app.offer.viewdata.Offer
import app.offer.viewdata.AMDTOfferAddressItemViewData as OfferAddressItemViewData
import app.offer.viewdata.OfferHeaderStyle
import app.offer.viewdata.TopSection
import java.time.LocalDate

internal class LightOfferViewFactory(
    context: Context,
) : OfferViewFactory(context) {

    override fun createHeader(priveTecContext: ContractChange): PriveTecViewState {
        return PriveTecViewState(
            2131953354,
            2131099814,
            2131099816,
            true,
        )
    }

    override fun getTitleResId(): Int = 2131953285

    override fun createPricing(
        offer: Offer,
        selectedOption: PriveTecOption,
        amendmentContext: ContractChange,
        contractWithDeclaration: ContractWithDeclaration,
    ): AMDTOfferHeaderViewData {
        // A non-car offer makes error throw an IllegalStateException.
        val carOffer = offer as? Offer.CarOffer ?: error("Invalid offer type")
        return buildOfferCard(
            carOffer,
            selectedOption,
            contractWithDeclaration.contract,
            displayGuarantees = false,
            style = OfferHeaderStyle.Light,
        )
    }

    override fun createSummary(
        offer: Offer,
        amendmentContext: ContractChange,
        contractWithDeclaration: ContractWithDeclaration?,
    ): TopSection {
        // The GaltaLia context is required because the single-address branch reads its
        // residenceAddress. Any other ContractChange throws IllegalStateException.
        val context = amendmentContext as? ContractChange.GaltaLia
            ?: error("Invalid context type")
        val endDate = LocalDate.now()
        val carOffer = offer as Offer.CarOffer
        val residenceAddress = carOffer.residenceAddress
        val parkingAddress = carOffer.parkingAddress

        val galtaLiaSummary = TopSection.GaltaLiaTopSection(
            date = endDate.formatDate(),
            addresses = if (residenceAddress == parkingAddress) {
                // Both addresses are the same: only the context's address is shown
                listOf(
                    OfferAddressItemViewData(
                        image = 2131231376,
                        addressType = 2131953358,
                        address = context.residenceAddress.formatOfferDetails(),
                    ),
                )
            } else {
                // When the addresses differ, a null residence address is dropped, so the list
                // holds one or two entries. The parking entry is always present and always last,
                // and each entry uses its own address-type resource.
                listOfNotNull(
                    residenceAddress?.let {
                        OfferAddressItemViewData(
                            image = 2131231376,
                            addressType = 2131953359,
                            address = it.formatOfferDetails(),
                        )
                    },
                    OfferAddressItemViewData(
                        2131231376,
                        2131953357,
                        parkingAddress.formatOfferDetails(),
                    ),
                )
            },
        )

        return galtaLiaSummary
    }

    /**
     * Puts the street line above a "zip, city" line, dropping null parts. For example, "1 Main
     * St", "75001" and "Paris" give "1 Main St\n75001, Paris". When zip and city are both null,
     * the inner join yields an empty string that is kept, so the result ends with a newline.
     */
    private fun Address2.formatOfferDetails(): String = listOfNotNull(
        address,
        listOfNotNull(zipCode, city).joinToString(separator = ", "),
    ).joinToString(separator = "\n")
}
