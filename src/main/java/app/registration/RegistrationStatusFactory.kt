package app.registration

import android.content.Context
import app.helpers.formatDate
import app.helpers.toDate
import app.inspection.reminder2.CCMitaToContextData
import java.time.LocalDate
import fr.melrovik.app.R

object RegistrationStatusFactory {
    /**
     * A date strictly after today gives the dated "to be registered" text with the badge hidden. A
     * null date, today or a past date all give the fallback text with the badge shown.
     */
    fun buildRegistrationStatus(context: Context, registrationDate: LocalDate?): CCMitaToContextData =
        if (registrationDate != null && registrationDate > LocalDate.now()) {
            CCMitaToContextData(
                titleRes = R.string.registration_fragment_title,
                text = context.getString(R.string.registration_fragment_to_be_registered, registrationDate.toDate().formatDate()),
                badgeLabelText = R.string.registration_fragment_date_of_registration,
                showBadge = false
            )
        } else {
            CCMitaToContextData(
                titleRes = R.string.registration_fragment_title,
                text = context.getString(R.string.registration_fragment_today_to_be_registered),
                badgeLabelText = R.string.registration_fragment_registered_today,
                showBadge = true
            )
        }
}
