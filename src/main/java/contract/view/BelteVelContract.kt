/*
 * Extends the base snapshot with the holder's birth date, birth place and insured children. Each
 * extra storage arrives as a plain Storage and is read only when it has the expected type.
 * Otherwise the field stays null, or the children list stays empty.
 */
package contract.view

import app.storage2.FeaturesStorage
import app.storage2.SessionState
import quote.status.Storage
import address6.MutableAddress
import app.dates.DateAccessor
import insurance.children.InsuranceStorage
import child.ChildData
import java.util.Date

class BelteVelContract(
    storage: SessionState,
    commonStorages: FeaturesStorage,
    birthDateStorage: Storage,
    birthPlaceStorage: Storage,
    belteVelStorage: Storage

) : BaseContract(storage, commonStorages) {

    val birthDate: Date?
    val children: List<ChildData>
    var birthPlaceType: String? = null
        private set
    var birthPlaceText: String? = null
        private set

    init {
        birthDate = (birthDateStorage as? DateAccessor)?.date

        children = (belteVelStorage as? InsuranceStorage)?.children ?: arrayListOf()

        val birthPlace = (birthPlaceStorage as? MutableAddress)
        if (birthPlace != null) {
            birthPlaceType = birthPlace.country?.name
            // A city of Lyon with zip code 69000 gives "Lyon (69000)". Without a zip code only the
            // city is kept.
            birthPlaceText = if (birthPlace.zipCode == null) birthPlace.city else "${birthPlace.city} (${birthPlace.zipCode})"
        }
    }
}
