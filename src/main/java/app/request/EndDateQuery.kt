/*
 * Builds an estimate request from a last technical inspection date and leaves the vehicle
 * registration date empty.
 */
package app.request

import app.text2.formatIsoDateTimeUtc
import dranevex.CCMitaToEstimatedInput as MitaToInput
import java.time.LocalDate

internal class EndDateQuery(private val date: LocalDate,
                            private val userKey: String,
                            private val vehicleId: String) : RequestBuilder {
    override fun build(): MitaToInput {
        // atStartOfDay turns the day into midnight of that date, so the formatted timestamp never
        // carries a time of day.
        val isoStringDate = date.atStartOfDay().formatIsoDateTimeUtc()
        // Only lastTechnicalInspectionDate is set. StartDateQuery fills the other date field
        // instead.
        return MitaToInput(vehicleRegistrationDate = null,
                                       lastTechnicalInspectionDate = isoStringDate,
                                       userKey = userKey,
                                       vehicleId = vehicleId)
    }
}
