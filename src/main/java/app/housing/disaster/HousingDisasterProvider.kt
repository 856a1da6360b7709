/*
 * Adds nullable housing disaster data to disaster status and storage behaviour.
 */
package app.housing.disaster

import disaster.DisasterStatus
import quote.status.Storage

interface HousingDisasterProvider : DisasterStatus, Storage {

    val disasterData: HousingDisasterData?
}
