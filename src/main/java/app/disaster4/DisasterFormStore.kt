/*
 * Combines Storage and DisasterStatus with access to the held SdqDisasterData.
 */
package app.disaster4

import app.disaster3.SdqDisasterData
import disaster.DisasterStatus
import quote.status.Storage

interface DisasterFormStore : Storage, DisasterStatus {
    val disasterData: SdqDisasterData
}
