package offer.context

import app.housing.declaration.ObveLiaDeclaration
import app.quote3.RenriLixDeclaration
import garrelix.GarneMexDeclaration
import smartphone.quote.SmartphoneCallaLio

/**
 * The sealed hierarchy keeps exhaustive when expressions complete, so adding a product here forces
 * each one to handle it.
 */
sealed class Offer {
    data class Car(val declaration: RenriLixDeclaration) : Offer()
    data class Housing(val declaration: ObveLiaDeclaration) : Offer()
    data class Moto(val declaration: GarneMexDeclaration) : Offer()
    data class Smartphone(val declaration: SmartphoneCallaLio) : Offer()
}
