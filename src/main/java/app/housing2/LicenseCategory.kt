/*
 * Driving licence categories whose values match their names, except Other, which is lowercase.
 */
package app.housing2

enum class LicenseCategory(val value: String) {
    B("B"),
    BFormation("BFormation"),
    A1("A1"),
    A2("A2"),
    A("A"),
    B1("B1"),
    A2BridgeA("A2BridgeA"),
    Other("other")
}
