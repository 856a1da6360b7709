/*
 * Holds a mutable housing type and a student-availability flag that defaults to true.
 */
package app.storage12

import housing.type.HousingType

data class HQTypeStorage(
    override var type: HousingType?,
    override var isStudentAvailable: Boolean? = true
) : TypeStorage
