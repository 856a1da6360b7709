/*
 * Holds one child's displayable fields, copied from child data, and reports whether any of them is
 * missing.
 */
package ui.children

import child.ChildData
import java.time.LocalDate

data class SBelteVelViewStateChildValue(
    val id: Int,
    val firstName: String?,
    val lastName: String?,
    val birthdate: LocalDate?
) {
    constructor(child: ChildData) : this(
        id = child.id, firstName = child.firstName, lastName = child.lastName, birthdate = child.birthdate
    )

    // At least one of the child attributes is missing
    fun isIncomplete(): Boolean {
        // For example, a first and last name with a null birthdate yields true.
        return (firstName == null || lastName == null || birthdate == null)
    }
}
