/*
 * Combines Storage and DisasterStatus with access to the shared DisasterData.
 */
package disaster3

import app.disaster.data.MQDisasterData as DisasterData
import disaster.DisasterStatus
import quote.status.Storage

interface DisasterView: Storage, DisasterStatus {
    val disasterMotoData: DisasterData
}
