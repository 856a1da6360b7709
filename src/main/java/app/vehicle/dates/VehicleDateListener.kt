/*
 * Callback reporting either the chosen dates with the new-vehicle flag or a cancellation, naming
 * the view model as source.
 */
package app.vehicle.dates

import sysarel.MitaToDateBaseViewModel
import java.time.LocalDate

interface VehicleDateListener {
    fun onDatesUpdated(
        lastDate: LocalDate,
        estimatedDate: LocalDate,
        isNewVehicle: Boolean,
        from: MitaToDateBaseViewModel,
    )

    fun onCancelled(from: MitaToDateBaseViewModel)
}
