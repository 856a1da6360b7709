/*
 * Implements VehicleHolder with a mutable vehicle property defaulting to null.
 */
package vehicle3

import app.quote.car.VehicleDetails

internal class VehicleHolderImpl(override var vehicle: VehicleDetails? = null) : VehicleHolder
