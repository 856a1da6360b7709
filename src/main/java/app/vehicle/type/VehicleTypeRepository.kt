/*
 * Exposes vehicle types and availability from a local source, and selects a type by its label or
 * clears the selection when given null.
 */
package app.vehicle.type

import vehicle.type.local.VehicleTypeLocalSource

class VehicleTypeRepository(
  private val local: VehicleTypeLocalSource
) : VehicleTypeSource {

  /**
   * types is read once at construction, while available is read again from local on every access.
   */
  override val types = local.types
  override val available
    get() = local.available

  override fun selectType(typeId: String?) {
    if (typeId != null) {
      // An unknown id leaves the current selection untouched
      local.types.find { it.label == typeId }?.let {
        local.select(it)
      }
      return
    }
    local.select(null)
  }
}
