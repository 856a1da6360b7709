/*
 * Lists the housing type options, each with a label equal to its constant name.
 */
package housing.type

enum class HousingType {
    House, Apartment, Student;

    val label: String =
        name

    /**
     * House gives true, Apartment gives false and Student gives null. studentFlag is only true for
     * Student.
     */
    val housingFlag: Boolean?
        get() = when (this) {
            House -> true
            Apartment -> false
            Student -> null
        }

    val studentFlag: Boolean?
        get() = when (this) {
            House, Apartment -> null
            Student -> true
        }

}
