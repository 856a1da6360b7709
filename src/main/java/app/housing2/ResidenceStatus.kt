/*
 * Three residence statuses whose values differ from their names: Main is "principal" and Renting
 * is "location".
 */
package app.housing2

enum class ResidenceStatus(val value: String) {
    Main("principal"),
    Secondary("secondary"),
    Renting("location")
}
