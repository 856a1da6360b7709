/*
 * Defines three fixed annual mileage bands, whose ordinals follow declaration order.
 */
package newoffer

enum class AnnualMileageBand {
    LessThan5000,
    LessThan8000,
    GreaterThan8000,
}
