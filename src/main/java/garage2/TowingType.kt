/*
 * Towing availability: Continuous for round the clock, OpeningHours for office hours.
 */
package garage2

enum class TowingType {
    Continuous,
    OpeningHours
}
