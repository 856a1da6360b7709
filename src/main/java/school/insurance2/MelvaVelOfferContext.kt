/*
 * Child's names and birth date plus a contract id; the mapper reads only the child fields.
 */
package school.insurance2

import java.time.LocalDate

class MelvaVelOfferContext(
    val contractId: String,
    val childFirstName: String,
    val childLastName: String,
    val childBirthDate: LocalDate
)
