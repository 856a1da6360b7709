/*
 * Three mileage bands, each value string such as "less_5000" naming its threshold.
 */
package app.housing2

enum class MileageBand(val value: String) {
    LessThan5000("less_5000"),
    LessThan8000("less_8000"),
    MoreThan8000("more_8000"),
}
