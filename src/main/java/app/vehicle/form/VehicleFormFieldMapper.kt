/*
 * Turns an ordered list of vehicle components into form fields, each built from a label and an
 * example string resource, the component's current value, the component itself and a fixed test
 * id. createFields walks the components in order and appends a field for each until the last built
 * field's type has no description, so the form only grows one field past the last filled one. The
 * private extension does the per-subtype building, and createFields only decides which components
 * get a field.
 */
package app.vehicle.form

import android.content.Context
import licenseplate.view.QVehicleField as VehicleField
import fr.melrovik.app.R

object VehicleFormFieldMapper {
    /**
     * Inside context.run the plain receiver is the Context, so this@createField is needed to pass
     * the component, while description still resolves to the component's value. The when is
     * exhaustive over the sealed class, so a new VehicleComponent subtype fails to compile until
     * it gets a branch here.
     */
    private fun VehicleComponent.createField(context: Context): VehicleField {
        return when (this) {
            is VehicleComponent.Model -> context.run {
                VehicleField(
                    getString(R.string.your_mobility_vehicle_description_model_label),
                    getString(R.string.your_mobility_vehicle_description_model_example),
                    description,
                    this@createField,
                    testId = "model_text_field"
                )
            }
            is VehicleComponent.EngineDisplacement -> context.run {
                VehicleField(
                    getString(R.string.your_mobility_vehicle_description_engine_capacity_label),
                    getString(R.string.your_mobility_vehicle_description_engine_capacity_example),
                    description,
                    this@createField,
                    testId = "engine_size_text_field"
                )
            }
            is VehicleComponent.Power -> context.run {
                VehicleField(
                    getString(R.string.your_mobility_vehicle_description_power_label),
                    getString(R.string.your_mobility_vehicle_description_power_example),
                    description,
                    this@createField,
                    testId = "power_text_field"
                )
            }
            is VehicleComponent.Year -> context.run {
                VehicleField(
                    getString(R.string.your_mobility_vehicle_description_firstcirculationdateyear_label),
                    getString(R.string.your_mobility_vehicle_description_firstcirculationdateyear_example),
                    description,
                    this@createField,
                    testId = "year_text_field"
                )
            }
            is VehicleComponent.Month -> context.run {
                VehicleField(
                    getString(R.string.your_mobility_vehicle_description_firstcirculationdatemonth_label),
                    getString(R.string.your_mobility_vehicle_description_firstcirculationdatemonth_example),
                    description,
                    this@createField,
                    testId = "month_text_field"
                )
            }
        }
    }

    fun createFields(
        vehicleComponents: List<VehicleComponent>,
        context: Context,
    ): List<VehicleField> {
        // fields is replaced on each pass, so the check below always sees the list built from the
        // earlier components.
        var fields = listOf<VehicleField>()
        vehicleComponents.forEach {
            fields = buildList {
                addAll(fields)
                // A further field is only shown once the previous one has a value.
                val lastDescription = fields.lastOrNull()?.type?.description
                // The first component always gets a field. Once a component is skipped, the last
                // field never changes again, so every component after it is skipped too. For
                // example, with three components where the second field's type description is
                // null, the result holds only the first two fields.
                if ((lastDescription != null) || fields.isEmpty()) {
                    add(it.createField(context))
                }
            }
        }
        return fields
    }
}
