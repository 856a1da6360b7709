/*
 * Whether parking is at the residence address: Reset always carries false, while Custom carries
 * any value, null meaning unanswered.
 */
package app.residence2

sealed class ParkingAddressState(val parkingAddressIdentical: Boolean?) {
    object Reset : ParkingAddressState(false)
    class Custom(parkingAddressIdentical: Boolean?) :
        ParkingAddressState(parkingAddressIdentical = parkingAddressIdentical)
}
