/*
 * Groups an offer type holder and an identity storage, each defaulting to a new instance.
 */
package obvanix.storage

import app.offers.type.MutableOfferType
import app.offers.type.OfferTypeHolder
import identity.ADQIdentityStorage as AdqIdentityStorage
import identity.IdentityStorage

data class PeltaFenStorages(
    val type: OfferTypeHolder = MutableOfferType(),
    val identity: IdentityStorage = AdqIdentityStorage(),
)
