/*
 * Holds a subscribed contract: its identifiers, effect date, offer, proof files and an optional
 * mobile inclusive contract. It also derives the contract type from the listing source the
 * contract was made from.
 */
package quotes

import app.listing.ListingSource
import codes.FieldCode
import fr.melrovik.app.commons.contract.ContractType
import house.declaration.SubscriptionHouseDeclarationStepType as HouseDeclarationStep
import java.util.Date
import subscription.mobile.SubscriptionMobileInclusiveContract

data class SubscriptionContract(
    val identifier: String,
    val number: String,
    val url: String,
    val effectDate: Date,
    val offerCode: FieldCode,
    val offerName: String?,
    val product: ListingSource,
    val mobileInclusiveContract: SubscriptionMobileInclusiveContract?,
    val proofs: List<SubscriptionProofFile>,
) {
    /**
     * Derived on each read. A house listing splits by its declared product: owner gives Mrh and
     * furnished gives Pno. The when has no else branch, so a new listing subtype or house product
     * must be handled here for the code to compile.
     */
    val contractType: ContractType
        get() = when (product) {
            is ListingSource.AutoListing -> ContractType.Car
            is ListingSource.HouseListing -> when (product.declaration.type.product) {
                is HouseDeclarationStep.Product.OwnerProduct -> ContractType.Mrh
                is HouseDeclarationStep.Product.FurnishedProduct -> ContractType.Pno
            }
            is ListingSource.MobileListing -> ContractType.Mobile
            is ListingSource.MotoListing -> ContractType.Motorbike
        }
}
