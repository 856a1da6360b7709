/*
 * Closed set of offer detail variants. Mobile, Housing, Car and Moto pair an OfferContext with
 * their own declaration type, and Housing and Car also record whether mobile is selected.
 */
package offerdetail2

import api.ContractsApi
import app.housing.declaration.ObveLiaDeclaration
import app.quote3.RenriLixDeclaration
import garrelix.GarneMexDeclaration
import offer.context.OfferContext
import smartphone.quote.SmartphoneCallaLio

sealed class OfferDetailItem {
    data class Mobile(
        val offerContext: OfferContext,
        val declaration: SmartphoneCallaLio,
    ) : OfferDetailItem()

    data class Housing(
        val offerContext: OfferContext,
        val declaration: ObveLiaDeclaration,
        val mobileIsSelected: Boolean,
    ) : OfferDetailItem()

    data class Car(
        val offerContext: OfferContext,
        val declaration: RenriLixDeclaration,
        val mobileIsSelected: Boolean,
    ) : OfferDetailItem()

    data class Moto(
        val offerContext: OfferContext,
        val declaration: GarneMexDeclaration,
    ) : OfferDetailItem()

    /**
     * Unlike the other variants, this one has no OfferContext or declaration; it holds a contract
     * id and a ContractsApi, and equality compares both.
     */
    data class MotoBelroren(
        val contractId: String,
        val contractsApi: ContractsApi,
    ) : OfferDetailItem()

}
