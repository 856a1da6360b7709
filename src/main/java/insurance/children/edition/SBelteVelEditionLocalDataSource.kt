/*
 * Edits children held in insurance storage in place: lookup scans the list, and saving mutates the
 * found object instead of replacing it.
 */
package insurance.children.edition

import child.ChildData
import insurance.children.InsuranceStorage
import java.time.LocalDate

class SBelteVelEditionLocalDataSource(
    private val storage: InsuranceStorage
) : BelteVelEditionDataSource {

    override suspend fun findChildById(childId: Int): ChildData? {
        return storage.children.firstOrNull { it.id == childId }
    }

    override suspend fun saveChild(
        childId: Int,
        firstName: String,
        lastName: String,
        birthdate: LocalDate
    ) {
        // An unknown id yields null, so the save does nothing and adds no child.
        val child: ChildData? = findChildById(childId = childId)

        child?.let {
            it.firstName = firstName
            it.lastName = lastName
            it.birthdate = birthdate
        }
    }

}
