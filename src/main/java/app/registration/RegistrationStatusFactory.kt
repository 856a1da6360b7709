package app.registration

import android.content.Context
import app.helpers.formatDate
import app.helpers.toDate
import app.inspection.reminder2.CCMitaToContextData
import java.time.LocalDate
import fr.melrovik.app.R

object RegistrationStatusFactory {
    /**
     * A date strictly after today gives the dated "to be registered" text and the reminder can't
     * start yet. A null date, today or a past date all give the fallback text and it can start.
     */
    fun buildRegistrationStatus(context: Context, registrationDate: LocalDate?): CCMitaToContextData =
        if (registrationDate != null && registrationDate > LocalDate.now()) {
            CCMitaToContextData(
                title = R.string.registration_fragment_title,
                description = context.getString(R.string.registration_fragment_to_be_registered, registrationDate.toDate().formatDate()),
                buttonTitle = R.string.registration_fragment_date_of_registration,
                canStart = false
            )
        } else {
            CCMitaToContextData(
                title = R.string.registration_fragment_title,
                description = context.getString(R.string.registration_fragment_today_to_be_registered),
                buttonTitle = R.string.registration_fragment_registered_today,
                canStart = true
            )
        }
}
