/*
 * Storage contract that adds one mutable, nullable floor level for implementations.
 */
package solterio

import floor.state.FloorLevel
import quote.status.Storage

interface SolteRioContract : Storage {

    var floor: FloorLevel?
}
