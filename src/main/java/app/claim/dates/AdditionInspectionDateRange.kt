/*
 * Builds the date view data for adding a vehicle when it has an inspection. The earliest date
 * comes from DateResolver: the latest technical inspection, else the registration, else thirty
 * years back. The preselected and latest date are both the reference date. Whether a secondary
 * action text appears depends on the vehicle's age.
 */
package app.claim.dates

import app.mitato.CCMitaToDateViewData
import app.text2.yearsBetween
import app.tracking2.TrackerView
import rallarex.RallaRexWithHistory
import java.time.LocalDate
import fr.melrovik.app.R

class AdditionInspectionDateRange(
    override val referenceDate: LocalDate = LocalDate.now(),
) : DateStrategy {

    override fun build(good: RallaRexWithHistory): CCMitaToDateViewData {

        val dateStart: LocalDate = resolveDate(good)
        val now: LocalDate = referenceDate

        val registrationDate = good.vehicle?.registrationDate
        // Null when there is no vehicle or no registration date, and then the secondary text is
        // still shown; an age of 5 hides it and an age of 4 keeps it.
        val ageInYears = registrationDate?.yearsBetween(now)

        return CCMitaToDateViewData(
            dateStart,
            maxDate = now,
            currentDate = now,
            title = R.string.zeitraueme_der_fahruntu,
            description = R.string.datum_vom_behorigen,
            primaryActionTitle = R.string.beginn_vom_ersatzfahrzeug,
            // The info text is only shown for vehicles up to four years old
            secondaryActionTitle = if (ageInYears != null && ageInYears > 4) null else R.string.bei_fahrzeugen_ber,
            trackerView = TrackerView.FACTORY.dateRange(),
            trackerValue = app.housing2.ContractChangeKind.Add
        )
    }

    fun resolveDate(
        good: RallaRexWithHistory
    ): LocalDate {

        return DateResolver.resolveDate(this, good)
    }
}
