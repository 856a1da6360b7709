/*
 * Turns a list of vehicle option components into form fields, choosing the mapper from the runtime
 * type of the first element.
 */
package app.vehicle.mapper

import android.content.Context
import app.vehicle6.VehicleDescriptor
import app.vehicle.fields.VehicleFieldMapper
import app.vehicle10.VehicleSelection
import licenseplate.view.QVehicleField as VehicleField
import vehicle5.VehicleFormFieldMapper
import vehicle.registration.VehicleOptionType

object VehicleComponentMapper {

  /**
   * Only the first element picks the branch, and the whole list is then cast to that type. An
   * empty list gives a null first element and, like an unrecognised type, throws
   * IllegalStateException.
   */
  fun mapComponents(
    vehicleComponents: List<VehicleOptionType>,
    context: Context
  ): List<VehicleField> = when (vehicleComponents.firstOrNull()) {
    is VehicleDescriptor -> {
      @Suppress("UNCHECKED_CAST")
      VehicleFieldMapper.createFields(vehicleComponents as List<VehicleDescriptor>, context)
    }
    is VehicleSelection -> {
      @Suppress("UNCHECKED_CAST")
      VehicleFormFieldMapper.toFields(vehicleComponents as List<VehicleSelection>, context)
    }
    else -> error("vehicleComponents type is not handle !")
  }
}
