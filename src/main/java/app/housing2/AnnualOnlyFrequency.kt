/*
 * Singleton PaymentFrequency with value "annual_only", declared outside the sealed class body.
 */
package app.housing2

object AnnualOnlyFrequency : PaymentFrequency("annual_only")
