package app.confirmation.navigation

import app.confirmation3.ConfirmationContract
import java.time.LocalDate

/** The termination's confirmation page's ways out: its confirmation (with the date the contract ends), or its closing. */
interface ConfirmationNavigation {
    fun openConfirmation(transferDate: LocalDate, from: ConfirmationContract)
    fun close(from: ConfirmationContract)
}
