/*
 * Turns a list of vehicle descriptors into form input fields. createFields walks the descriptors
 * in order and calls createField for each one it keeps. createField picks the labels, test id and
 * optional brand suggestions from the descriptor's subtype. Fields stop being added at the first
 * field whose type has no description, so the form grows only as earlier answers are filled in.
 */
package app.vehicle.fields

import android.content.Context
import app.vehicle6.VehicleDescriptor
import licenseplate.view.QVehicleField as VehicleField
import vehicle.registration.VehicleBrand

/**
 * Builds the vehicle fields one after another: a field is only added once the previous one has a description.
 */
internal object VehicleFieldMapper {

    /**
     * The when is exhaustive over the six descriptor subtypes. Each field gets two resource
     * strings, the descriptor's current description and the descriptor itself.
     */
    private fun createField(vehicleComponent: VehicleDescriptor, context: Context): VehicleField = when (vehicleComponent) {
        is VehicleDescriptor.Brand -> {
            val description = vehicleComponent.description
            val options =
                when {
                    description.isNullOrEmpty() -> listOf(
                        VehicleBrand.YAMAHA,
                        VehicleBrand.HONDA,
                        VehicleBrand.KTM,
                        VehicleBrand.SUZUKI,
                        VehicleBrand.BMW,
                        VehicleBrand.TRIUMPH,
                        VehicleBrand.KAWASAKI,
                        VehicleBrand.PIAGGIO
                    )
                    else -> null
                }
            VehicleField(
                context.getString(2131955738),
                context.getString(2131955739),
                description,
                vehicleComponent,
                brandSuggestions = options,
                testId = "brand_text_field"
            )
        }
        is VehicleDescriptor.Model -> VehicleField(
            context.getString(2131955742),
            context.getString(2131955743),
            vehicleComponent.description,
            vehicleComponent,
            testId = "model_text_field"
        )
        is VehicleDescriptor.EngineDisplacement -> VehicleField(
            context.getString(2131955740),
            context.getString(2131955741),
            vehicleComponent.description,
            vehicleComponent,
            testId = "engine_size_text_field"
        )
        is VehicleDescriptor.Power -> VehicleField(
            context.getString(2131955746),
            context.getString(2131955747),
            vehicleComponent.description,
            vehicleComponent,
            testId = "power_text_field"
        )
        is VehicleDescriptor.Year -> VehicleField(
            context.getString(2131955748),
            context.getString(2131955749),
            vehicleComponent.description,
            vehicleComponent ,
            testId = "year_text_field"
        )
        is VehicleDescriptor.Month -> VehicleField(
            context.getString(2131955744),
            context.getString(2131955745),
            vehicleComponent.description,
            vehicleComponent,
            testId = "month_text_field"
        )
    }

    fun createFields(vehicleComponents: List<VehicleDescriptor>, context: Context): List<VehicleField> {
        var fields = emptyList<VehicleField>()
        vehicleComponents.forEach {
            val cp = fields.toMutableList()
            // This compares against the last field added, not the previous descriptor. After one
            // skip the last field never changes, so every later descriptor is skipped too.
            val previousItem = fields.lastOrNull()
            val enteredInfo = previousItem?.type?.description
            // Example with Brand described, Model undescribed and Year described: Brand is added
            // as the first field, Model is added because Brand has a description, and Year is
            // skipped because Model has none.
            if (previousItem == null || enteredInfo != null) {
                cp.add(createField(it, context))
            }
            fields = cp
        }
        return fields
    }
}
