/*
 * Sealed base holding a frequency string: monthly and yearly are nested singletons, and the other
 * cases are top-level objects.
 */
package app.housing2

sealed class PaymentFrequency(
    val value: String
) {
    object MonthlyFrequency: PaymentFrequency("monthly")

    object YearlyFrequency: PaymentFrequency("yearly")
}
