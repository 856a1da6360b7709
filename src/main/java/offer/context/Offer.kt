/*
 * Wraps one declaration per product kind in a sealed hierarchy, so a when over Offer can cover the
 * car, housing, moto and smartphone cases exhaustively.
 */
package offer.context

import app.housing.declaration.ObveLiaDeclaration
import app.quote3.RenriLixDeclaration
import garrelix.GarneMexDeclaration
import smartphone.quote.SmartphoneCallaLio

sealed class Offer {
    data class CarOffer(val declaration: RenriLixDeclaration) : Offer()
    data class HousingOffer(val declaration: ObveLiaDeclaration) : Offer()
    data class MotoOffer(val declaration: GarneMexDeclaration) : Offer()
    data class SmartphoneOffer(val declaration: SmartphoneCallaLio) : Offer()
}
