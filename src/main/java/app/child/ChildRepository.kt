/*
 * Reads and rewrites a single child's names and birthdate by numeric id, forwarding each suspend
 * call unchanged to the injected local data source.
 */
package app.child

import insurance.children.edition.BelteVelEditionDataSource
import child.ChildData
import java.time.LocalDate

class ChildRepository(private val localDataSource: BelteVelEditionDataSource) {

    suspend fun getChild(childId: Int): ChildData? {
        return localDataSource.findChildById(childId)
    }

    suspend fun updateChild(childId: Int, firstName: String, lastName: String, birthdate: LocalDate) {
        localDataSource.saveChild(childId, firstName, lastName, birthdate)
    }
}
