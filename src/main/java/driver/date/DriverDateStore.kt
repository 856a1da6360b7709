/*
 * Implements DriverSession by writing each date given to setDate into the shared
 * DeclarationEndDateHolder as its end date.
 */
package driver.date

import app.drivinglicence2.DrivingElnoLioContext
import app.drivinglicence3.MQDrivingLicenseDateDriverContext as DrivingElnoLioDriverContext
import java.time.LocalDate
import app.declaration.enddate.DeclarationEndDateHolder

class DriverDateStore(
    private val storage: DeclarationEndDateHolder,
    override val context: DrivingElnoLioContext,
    private val driverContext: DrivingElnoLioDriverContext,
) : DriverSession {

    override fun setDate(value: LocalDate) {
        // Each call replaces the holder's end date, and no check is made on the date here.
        storage.endDate = value
    }

}
