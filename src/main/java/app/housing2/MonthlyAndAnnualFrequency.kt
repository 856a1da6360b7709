/*
 * Singleton PaymentFrequency for the combined monthly and annual option, with value
 * "monthly_annual".
 */
package app.housing2

object MonthlyAndAnnualFrequency : PaymentFrequency("monthly_annual")
