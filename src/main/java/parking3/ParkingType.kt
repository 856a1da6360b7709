/*
 * Four parking kinds; ordinals run from 0 for PublicStreet to 3 for PrivateStreet.
 */
package parking3

enum class ParkingType { PublicStreet, Collective, Garage, PrivateStreet }
