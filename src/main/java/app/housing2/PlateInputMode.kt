/*
 * Two plate input modes, each carrying the string held in value.
 */
package app.housing2

enum class PlateInputMode(val value: String) {
    LicencePlate("licencePlate"),

    Manual("manual")
}
