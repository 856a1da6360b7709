/*
 * Suspending contract to find a child by numeric id and overwrite its name and birthdate.
 */
package insurance.children.edition

import child.ChildData
import java.time.LocalDate

interface BelteVelEditionDataSource {

    suspend fun findChildById(childId: Int): ChildData?

    suspend fun saveChild(
        childId: Int,
        firstName: String,
        lastName: String,
        birthdate: LocalDate
    )
}
