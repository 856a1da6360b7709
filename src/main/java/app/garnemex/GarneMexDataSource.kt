/*
 * Contract for asynchronously turning a GarneMexDeclaration into an OfferContext through an RxJava
 * Single.
 */
package app.garnemex

import io.reactivex.rxjava3.core.Single
import garrelix.GarneMexDeclaration
import offer.context.OfferContext

interface GarneMexDataSource {
    fun requestNewEstimate(declaration: GarneMexDeclaration): Single<OfferContext>
}
