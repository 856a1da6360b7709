/*
 * Implements the profile on top of a storage object, taking each name from storage first, then
 * from the optional user, then an empty string.
 */
package obnozo

import app.insurance2.PelsaTixObnozoInsurerContract
import fr.melrovik.app.data.source.profile.FirstLeoUser
import obnozo.storage.ObnozoInformationStorage

class ObnozoProfileImpl(private val storage: ObnozoInformationStorage,
                         override val pelsaTixObnozoContext: PelsaTixObnozoInsurerContract,
                         firstLeoUser: FirstLeoUser?) : ObnozoProfile {

    /**
     * Example: if storage.firstName is null and the user's firstname is "Ana", the value is "Ana".
     * These values are read once, at construction.
     */
    override val firstName = storage.firstName ?: firstLeoUser?.firstname ?: ""
    override val lastName = storage.lastName ?: firstLeoUser?.lastname ?: ""
    override fun updateName(firstName: String, lastName: String) {
        storage.firstName = firstName
        storage.lastName = lastName
    }
}
