/*
 * Holds a list of HouseAmenity values; toString prints it under a fixed label.
 */
package amenities

data class AmenityList(val amenities: List<HouseAmenity>) {
  override fun toString(): String = "SubscriptionHouseDeclarationStepAmenities(value=$amenities)"
}
