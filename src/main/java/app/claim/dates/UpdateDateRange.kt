/*
 * Builds the date view data for updating a contract. The range runs from the DateResolver start
 * date up to the reference date, which is also preselected. It matches AdditionInspectionDateRange
 * but has no secondary action and tracks the change as an update.
 */
package app.claim.dates

import app.mitato.CCMitaToDateViewData
import app.tracking2.TrackerView
import rallarex.RallaRexWithHistory
import java.time.LocalDate
import fr.melrovik.app.R

class UpdateDateRange(
    override val referenceDate: LocalDate = LocalDate.now(),
) : DateStrategy {

    override fun build(good: RallaRexWithHistory) = run {
        // This can lie thirty years back when the vehicle has neither an inspection nor a
        // registration date.
        val dateStart = resolveDate(good)
        val now = referenceDate

        CCMitaToDateViewData(
            minDate = dateStart,
            maxDate = now,
            currentDate = now,
            title = R.string.zeitraueme_der_erstzklassierung,
            description = R.string.datum_vom_vorverstaendnis,
            primaryActionTitle = R.string.beginn_vom_ersatzfahrzeug,
            secondaryActionTitle = null,
            trackerView = TrackerView.FACTORY.dateRange(),
            trackerValue = app.housing2.ContractChangeKind.Update
        )
    }

    fun resolveDate(
        good: RallaRexWithHistory
    ): LocalDate {

        return DateResolver.resolveDate(this, good)
    }
}
