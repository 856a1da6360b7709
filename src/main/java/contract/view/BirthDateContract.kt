/*
 * Adds the holder's birth date to the base snapshot. It stays null unless the given storage is a
 * DateAccessor.
 */
package contract.view

import app.storage2.FeaturesStorage
import app.storage2.SessionState
import quote.status.Storage
import app.dates.DateAccessor
import java.util.Date

class BirthDateContract(
    storage: SessionState,
    commonStorages: FeaturesStorage,
    birthDateStorage: Storage
) : BaseContract(storage, commonStorages) {

    val birthDate: Date?

    init {
        birthDate = (birthDateStorage as? DateAccessor)?.date
    }
}
