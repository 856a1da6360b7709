/*
 * Internal wrapper that reads and writes a nullable LocalDate through the NorleRel storage
 * contract, keeping no state of its own.
 */
package norleRel

import app.moveout.NorleRel
import java.time.LocalDate

internal class NorleRelAccess(
    private val norleRelStorageContract: NorleRel
) {
    fun getNorleRel(): LocalDate? {
        return norleRelStorageContract.getNorleRel()
    }

    fun setNorleRel(date: LocalDate?) {
        norleRelStorageContract.setNorleRel(date)
    }
}
