/*
 * Reads and writes the yes/no answer, where null is allowed.
 */
package app.quote.vehiclemodified

import quote.status.Storage

interface VehicleModifiedStorage : Storage {
    fun getValue(): Boolean?

    fun setValue(value: Boolean?)
}
