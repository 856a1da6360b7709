/*
 * Three dwelling types, each carrying the lowercase string held in value.
 */
package app.housing2

enum class DwellingType(val value: String) {
    Apartment("apartment"),
    Room("room"),
    Other("other")
}
