/*
 * Data class storing one mutable, nullable floor level as SolteRioContract storage.
 */
package solterio

import floor.state.FloorLevel

data class HQSolteRio(override var floor: FloorLevel?) : SolteRioContract
