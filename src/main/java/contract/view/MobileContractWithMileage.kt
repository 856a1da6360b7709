/*
 * Extends the base snapshot with start date, birth place, license plate and mileage. The
 * declaration comes from the auto product of a SubscriptionState session. The start date and the
 * plate fallback both depend on that declaration, while birth place and mileage are read from
 * their own storages when the storages have the expected types.
 */
package contract.view

import app.storage2.FeaturesStorage
import app.storage2.SessionState
import quote.status.Storage
import address6.MutableAddress
import app.mileage3.MileageStorage
import licenseplate2.LicensePlateAccess
import subscription3.SubscriptionState
import java.util.Date

class MobileContractWithMileage(
    storage: SessionState,
    commonStorages: FeaturesStorage,
    licensePlateStorage: Storage,
    birthPlaceStorage: Storage,
    mileageStorage: Storage

) : BaseContract(storage, commonStorages) {

    var startDate: Date? = null
        private set
    var birthPlaceType: String? = null
        private set
    var birthPlaceText: String? = null
        private set
    var licensePlate: String? = null
        private set
    var mileage: Int? = null
        private set

    init {
        // When the session is not a SubscriptionState, startDate stays null. In that case
        // licensePlate is null too, unless the plate storage supplies it.
        val subscriptionState = (storage as? SubscriptionState)
        val declaration = subscriptionState?.getAutoProduct()?.declaration

        startDate = declaration?.birthDate?.birthDate

        val birthPlace = (birthPlaceStorage as? MutableAddress)
        if (birthPlace != null) {
            birthPlaceType = birthPlace.country?.name
            birthPlaceText = if (birthPlace.zipCode == null) birthPlace.city else "${birthPlace.city} (${birthPlace.zipCode})"

        }
        // Falls back to the plate of the declared vehicle
        licensePlate = when (licensePlateStorage) {
            is LicensePlateAccess -> licensePlateStorage.licensePlate
            else -> declaration?.vehicle?.licensePlate
        }
        // Mileage stays null unless the storage is a MileageStorage, and it is read once here.
        mileage = (mileageStorage as? MileageStorage)?.getMileage()
    }
}
