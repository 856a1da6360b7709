/*
 * Four driver categories, each carrying the lowercase string held in value.
 */
package app.housing2

enum class DriverCategory(val value: String) {
    Main("main"),
    Accompanied("accompanied"),
    Secondary("secondary"),
    Other("other")
}
