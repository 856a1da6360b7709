/*
 * Display values for one child offer; isPaidMonthly tells whether an estimated price is monthly or
 * yearly.
 */
package school.insurance2

import java.time.LocalDate

data class MelvaVelOfferViewData(
    val firstName: String,
    val lastName: String,
    val price: OfferPrice,
    val birthDate: LocalDate,
    val isPaidMonthly: Boolean
)
