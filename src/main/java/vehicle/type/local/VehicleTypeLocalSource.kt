/*
 * Lists housing types, with a nullable availability, and records the type selected.
 */
package vehicle.type.local

import housing.type.HousingType

interface VehicleTypeLocalSource {
  val types: List<HousingType>

  val available: Boolean?

  fun select(type: HousingType?)
}
