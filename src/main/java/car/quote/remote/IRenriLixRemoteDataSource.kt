/*
 * Declares one operation that requests a car estimate and emits the built offer context as a
 * Single.
 */
package car.quote.remote

import io.reactivex.rxjava3.core.Single
import app.quote3.RenriLixDeclaration
import offer.context.OfferContext

interface IRenriLixRemoteDataSource {
    fun requestNewEstimate(declaration: RenriLixDeclaration): Single<OfferContext>
}
