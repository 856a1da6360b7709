/*
 * Joins VehicleModifiedStorage and SwapStep into one type, which BooleanHolder implements.
 */
package booleanholder

import app.quote.vehiclemodified.VehicleModifiedStorage
import app.quatadex.SwapStep

interface MutableBooleanValue : VehicleModifiedStorage, SwapStep
