/*
 * Assembles the body data for a mobile or moto offer. Guarantee sections come from
 * OfferOptionsFactory and, for mobile, advantage sections come from VariantItemFactory. Both lists
 * follow offerContext.offers in order, with one section per offer id.
 */
package offer.factory

import android.content.Context
import offer.context.OfferContext
import offer.viewdata.OfferBodyViewData
import garrelix.GarneMexDeclaration
import smartphone.quote.SmartphoneCallaLio

object OfferInfoFactory {

    fun buildMobileOffer(
        context: Context,
        offerContext: OfferContext,
        declaration: SmartphoneCallaLio
    ): OfferBodyViewData {
        val options = OfferOptionsFactory.buildMobileOptions(context, offerContext)
        val items = VariantItemFactory.createItems(offerContext)

        return OfferBodyViewData(
            guarantees = options,
            advantages = items
        )
    }

    fun buildMotoOffer(
        context: Context,
        offerContext: OfferContext,
        declaration: GarneMexDeclaration
    ): OfferBodyViewData {
        // The moto body takes its variabilities straight from offerContext instead of building
        // advantage sections.
        val options = OfferOptionsFactory.buildMotoOptions(context, offerContext, declaration)

        return OfferBodyViewData(
            guarantees = options,
            offerVariabilities = offerContext.variabilities
        )
    }

}
