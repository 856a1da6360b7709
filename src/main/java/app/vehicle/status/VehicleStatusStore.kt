/*
 * Swap step contract requiring a readable and writable, nullable transfer status.
 */
package app.vehicle.status

import app.quatadex.SwapStep

interface VehicleStatusStore : SwapStep {
    var torraTec: TransferStatus?
}
