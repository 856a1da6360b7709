/*
 * Four housing kinds; the value of Student is "student_housing" rather than its name.
 */
package app.housing2

enum class HousingKind(val value: String) {
    House("house"),
    Apartment("apartment"),

    Student("student_housing"),

    Other("other")
}
