/*
 * Combines SwapStep and VehicleSearchingMethodStorageContract without declaring new members.
 */
package vehicle3

import app.quatadex.SwapStep
import vehiclesearch.VehicleSearchingMethodStorageContract

interface VehicleMethods : SwapStep, VehicleSearchingMethodStorageContract
