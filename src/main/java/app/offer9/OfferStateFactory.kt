/*
 * Turns an offer context and a product-specific declaration into OfferViewData. Header choices
 * come from MotoOptionsMapper, benefit content comes from OfferInfoFactory, and the estimate id is
 * copied from the context. The two builders are independent and differ only in product type and in
 * which mapper and factory methods they call.
 */
package app.offer9

import android.content.Context
import app.offer.moto.MotoOptionsMapper
import garrelix.GarneMexDeclaration
import offer.context.OfferContext
import offer.estimate.OfferViewData
import offer.factory.OfferInfoFactory
import smartphone.quote.SmartphoneCallaLio

object OfferStateFactory {

    /**
     * Produces Housing-typed view data from a SmartphoneCallaLio, using createChoices and
     * buildMobileOffer.
     */
    fun createHousingOffer(
        context: Context,
        offerContext: OfferContext,
        declaration: SmartphoneCallaLio
    ): OfferViewData {
        val header = MotoOptionsMapper.createChoices(offerContext)
        val benefitsContent = OfferInfoFactory.buildMobileOffer(context, offerContext, declaration)
        return OfferViewData(offerContext.estimateId, OfferViewData.ProductType.Housing, header, benefitsContent)
    }

    /**
     * This is the moto counterpart of createHousingOffer, and it tags the result ProductType.Moto.
     */
    fun createMotoOffer(
        context: Context,
        offerContext: OfferContext,
        declaration: GarneMexDeclaration
    ): OfferViewData {
        val header = MotoOptionsMapper.createMotoChoices(offerContext)
        val benefitsContent = OfferInfoFactory.buildMotoOffer(context, offerContext, declaration)
        return OfferViewData(offerContext.estimateId, OfferViewData.ProductType.Moto, header, benefitsContent)
    }
}
