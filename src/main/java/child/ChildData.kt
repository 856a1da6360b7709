package child

import java.time.LocalDate

/**
 * One child of the household, known by its index until its names and birth date are filled in
 * (the edition screen sets them in place).
 */
data class ChildData(
    val id: Int,
    var firstName: String? = null,
    var lastName: String? = null,
    var birthdate: LocalDate? = null
)
