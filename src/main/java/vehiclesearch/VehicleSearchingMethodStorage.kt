/*
 * Holds both searching methods as mutable nullable properties, each starting null.
 */
package vehiclesearch

import vehicle.VehicleIdentity

internal data class VehicleSearchingMethodStorage(override var method: VehicleIdentity? = null, override var secondaryMethod: VehicleIdentity? = null) : VehicleSearchingMethodStorageContract
