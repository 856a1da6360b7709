/*
 * Adds access to the held car disaster record on top of Storage and DisasterStatus.
 */
package app.disaster.car

import app.disaster.data.MQDisasterData as DisasterData
import disaster.DisasterStatus
import quote.status.Storage

interface DisasterCarDataHolder : Storage, DisasterStatus {
    fun getDisasterCarData(): DisasterData
}
