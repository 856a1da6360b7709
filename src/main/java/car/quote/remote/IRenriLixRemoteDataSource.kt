package car.quote.remote

import I80.v_2
import app.quote3.RenriLixDeclaration
import offer.context.OfferContext

interface IRenriLixRemoteDataSource {
    /**
     * The result carries either the built offer context or the failure that stopped it.
     */
    fun requestNewEstimate(declaration: RenriLixDeclaration): v_2<OfferContext>
}
