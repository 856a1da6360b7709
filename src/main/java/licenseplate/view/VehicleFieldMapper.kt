/*
 * Turns a list of vehicle option types into QVehicleField objects: the type of the first element
 * picks which of two form mappers receives the whole list and the context.
 */
package licenseplate.view

import android.content.Context
import app.vehicle.form.VehicleComponent
import app.vehicle.form.VehicleFormFieldMapper
import vehicle.registration.VehicleOptionType

internal object VehicleFieldMapper {
    fun toVehicleFields(vehicleComponents: List<VehicleOptionType>, context: Context): List<licenseplate.view.QVehicleField> {
        return when {
            // Precondition: every element must share the first element's component type, because
            // only the first one is checked before the cast.
            vehicleComponents.firstOrNull() is VehicleComponent -> (vehicleComponents as? List<VehicleComponent>)?.let {
                VehicleFormFieldMapper.createFields(
                    it,
                    context
                )
            }!!

            // An empty list matches neither branch, since firstOrNull returns null, so it reaches
            // the IllegalStateException.
            vehicleComponents.firstOrNull() is app.vehicle.form2.VehicleComponent -> (vehicleComponents as? List<app.vehicle.form2.VehicleComponent>)?.let {
                app.vehicle.form2.VehicleFieldMapper.createFields(
                    it,
                    context
                )
            }!!
            else -> throw IllegalStateException("vehicleComponents is not implemented !")
        }
    }
}
