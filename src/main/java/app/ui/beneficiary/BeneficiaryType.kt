/*
 * The two beneficiary choices, each mapped by Content to its own label.
 */
package app.ui.beneficiary

enum class BeneficiaryType {
    Yourself,
    SomeoneElse
}
