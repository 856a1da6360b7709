/*
 * Callbacks a personal-info edition reports to: confirmed name and birthdate, or dismissal, each
 * naming the edition that sent it.
 */
package account.personalinfo

import beltevel.BelteVelEditionBase
import java.time.LocalDate

interface PersonalInfoListener {
    fun onPersonalInfoConfirmed(
        firstName: String,
        lastName: String,
        birthdate: LocalDate,
        from: BelteVelEditionBase,
    )

    fun onDismissed(from: BelteVelEditionBase)
}
