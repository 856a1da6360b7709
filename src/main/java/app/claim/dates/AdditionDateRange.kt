/*
 * Builds the date view data for adding a vehicle: the range runs from thirty years before the
 * reference date up to the reference date. Unlike the other strategies, it never looks at the
 * inspection history.
 */
package app.claim.dates

import app.mitato.CCMitaToDateViewData
import app.tracking2.TrackerView
import rallarex.RallaRexWithHistory
import java.time.LocalDate
import fr.melrovik.app.R

class AdditionDateRange(
    override val referenceDate: LocalDate = LocalDate.now(),
) : DateStrategy {

    override fun build(good: RallaRexWithHistory): CCMitaToDateViewData {

        val now = referenceDate

        val minus30Years = now.minusYears(30)

        // Preselects the vehicle's registration date, or the reference date when there is no
        // vehicle or no registration date.
        val registrationDate = good.vehicle?.registrationDate ?: now

        return CCMitaToDateViewData(
            minDate = minus30Years,
            maxDate = now,
            currentDate = registrationDate,
            title = R.string.zeitraueme_des_ersatzes,
            description = R.string.beginn_vom_versicherungsschutz,
            primaryActionTitle = R.string.beginn_vom_ersatzfahrzeug,
            secondaryActionTitle = null,
            trackerView = TrackerView.FACTORY.dateRange(),
            trackerValue = app.housing2.ContractChangeKind.Add
        )

    }
}
