package vehiclesearch

import quote.status.Storage
import vehicle.VehicleIdentity

/**
 * Storage of user vehicle searching method.
 */
interface VehicleSearchingMethodStorageContract : Storage {
    /**
     * The first searching method the user used to get his vehicle identity.
     */
    var method: VehicleIdentity?

    /**
     * The second searching method the user used to get his vehicle identity.
     */
    var secondaryMethod: VehicleIdentity?
}
