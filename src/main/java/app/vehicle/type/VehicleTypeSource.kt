/*
 * Contract for listing housing types, an optional availability flag and selecting a type by id.
 */
package app.vehicle.type

import housing.type.HousingType

interface VehicleTypeSource {
  val types: List<HousingType>
  val available: Boolean?

  fun selectType(typeId: String?)
}
