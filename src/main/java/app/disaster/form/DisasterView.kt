/*
 * Combines storage and disaster status with access to the held disaster data.
 */
package app.disaster.form

import app.disaster5.CQDisasterData as DisasterData
import disaster.DisasterStatus
import quote.status.Storage

interface DisasterView: Storage, DisasterStatus {
    val disasterData: DisasterData
}
