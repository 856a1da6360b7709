/*
 * Two accommodation types, each carrying its snake_case string in value.
 */
package app.housing2

enum class AccommodationType(val value: String) {
    UniversityCampus("university_campus"),
    Homestay("homestay")
}
