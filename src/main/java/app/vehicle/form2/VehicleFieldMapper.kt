/*
 * Turns vehicle components into labelled text fields with fixed test ids, added in order only
 * while the previous field's type description holds a value.
 */
package app.vehicle.form2

import android.content.Context
import licenseplate.view.QVehicleField as VehicleField
import fr.melrovik.app.R

object VehicleFieldMapper {

    /**
     * Labels and hints come from string resources through the given context; the component's
     * description fills the value and the component itself is passed along.
     */
    private fun createField(vehicleComponent: VehicleComponent, context: Context): VehicleField {
        return when (vehicleComponent) {
            is VehicleComponent.Year -> VehicleField(
                context.getString(R.string.year_label),
                context.getString(R.string.year_label_hint),
                vehicleComponent.description,
                vehicleComponent,
                testId = "year_text_field"
            )
            is VehicleComponent.Month -> VehicleField(
                context.getString(R.string.month_label),
                context.getString(R.string.month_label_hint),
                vehicleComponent.description,
                vehicleComponent,
                testId = "month_text_field"
            )
            is VehicleComponent.Version -> VehicleField(
                context.getString(R.string.vehicle_version),
                context.getString(R.string.vehicles_version_hint),
                vehicleComponent.description,
                vehicleComponent,
                testId = "version_text_field"
            )
        }
    }

    /**
     * The first component always yields a field; after a skip the list stays unchanged, so every
     * later component is skipped too. If the first field's type description is null, only that
     * field is returned, whatever follows, and empty input gives an empty list.
     */
    fun createFields(
        vehicleComponents: List<VehicleComponent>,
        context: Context
    ): List<VehicleField> {
        var resultList = listOf<VehicleField>()
        vehicleComponents.forEach { component ->
            val result = resultList.toMutableList()
            // A further field is only added once the previous one holds a value
            val isLast = resultList.lastOrNull()?.type?.description
            if (isLast != null || resultList.isEmpty()) {
                result.add(createField(component, context))
            }
            resultList = result
        }
        return resultList
    }
}
