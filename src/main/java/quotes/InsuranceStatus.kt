/*
 * Records whether the customer has no insurance, or has had it for less or more than one year.
 */
package quotes

enum class InsuranceStatus {
    LessThanOneYear,
    MoreThanOneYear,
    NotInsured,
}
