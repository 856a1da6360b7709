package app.storage.date

import app.declaration.enddate.DeclarationEndDateHolder
import java.time.LocalDate

/**
 * The moto quote's driving licence date, null until one is chosen.
 */
data class DrivingLicenseDateStorage(
    override var endDate: LocalDate?,
) : DeclarationEndDateHolder
