/*
 * Extends the base snapshot with a start date, a birth place and a license plate. The start date
 * is reached only when the session is a SubscriptionQuoteState, through its garneMex declaration.
 * A missing link anywhere in that chain leaves it null. Birth place and plate come from separate
 * storages and are read only when those storages have the expected types.
 */
package contract.view

import app.storage2.FeaturesStorage
import app.storage2.SessionState
import quote.status.Storage
import address6.MutableAddress
import licenseplate2.LicensePlateAccess
import subscription5.SubscriptionQuoteState
import java.util.Date

class LicensePlateContract(
    storage: SessionState,
    commonStorages: FeaturesStorage,
    licensePlateStorage: Storage,
    birthPlaceStorage: Storage

) : BaseContract(storage, commonStorages) {

    var startDate: Date? = null
        private set
    var birthPlaceType: String? = null
        private set
    var birthPlaceText: String? = null
        private set
    var licensePlate: String? = null
        private set

    init {
        val quoteState = (storage as? SubscriptionQuoteState)
        val garneMex = quoteState?.garneMex
        val declaration = garneMex?.declaration

        startDate = declaration?.birthDate?.birthDate

        val birthPlace = (birthPlaceStorage as? MutableAddress)
        if (birthPlace != null) {
            birthPlaceType = birthPlace.country?.name
            birthPlaceText = if (birthPlace.zipCode == null) birthPlace.city else "${birthPlace.city} (${birthPlace.zipCode})"

        }
        licensePlate = (licensePlateStorage as? LicensePlateAccess)?.licensePlate
    }
}
