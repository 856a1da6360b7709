/*
 * Records a situation by assigning it to the store's situation property, which replaces any
 * earlier value.
 */
package app.situation2

import app.garage.repair.GarageRepairState
import app.garage.repair.SituationStore

class StorageSituationRecorder(private val storage: SituationStore): SituationRecorder {
    override fun record(situation: GarageRepairState) {
        storage.situation = situation
    }
}
