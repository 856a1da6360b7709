package app.request

import app.text2.formatIsoDateTimeUtc
import dranevex.CCMitaToEstimatedInput as MitaToInput
import java.time.LocalDate

/**
 * Builds an estimate request from a vehicle registration date and leaves the inspection date
 * empty.
 */
internal class StartDateQuery(private val date: LocalDate,
                              private val userKey: String,
                              private val vehicleId: String) : RequestBuilder {
    override fun build(): MitaToInput {
        // The day is taken at midnight before formatting, so the timestamp carries no time of day.
        val isoStringDate = date.atStartOfDay().formatIsoDateTimeUtc()
        // Only vehicleRegistrationDate is set here. This mirrors EndDateQuery, which fills
        // lastTechnicalInspectionDate instead.
        return MitaToInput(vehicleRegistrationDate = isoStringDate,
                                       lastTechnicalInspectionDate = null,
                                       userKey = userKey,
                                       vehicleId = vehicleId)
    }
}
