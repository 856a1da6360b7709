/*
 * Stores method and secondaryMethod as mutable VehicleIdentity, both null by default.
 */
package vehicle3

import vehicle.VehicleIdentity

internal class MethodPair(
    method: VehicleIdentity? = null,
    override var secondaryMethod: VehicleIdentity? = null
) : VehicleMethods {
    override var method: VehicleIdentity? = method
}
