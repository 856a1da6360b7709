/*
 * Base type for a registration date with an optional year and month and a day flag.
 */
package app.quote.registration

abstract class PartialRegistrationDate(val registrationYear: Int?, val registrationMonth: Int?, val withDay: Boolean = true)
