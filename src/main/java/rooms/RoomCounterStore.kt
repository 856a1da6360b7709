/*
 * Keeps room counters loaded once from TypeStore at construction and writes updates back to it.
 */
package rooms

import app.rooms.SelleVoCalculatorDomain as RoomsCalculatorDomain
import app.storage7.TypeStore
import rooms.calculator2.RowCounterViewData

class RoomCounterStore(private val local: TypeStore) : RoomCounterSource {
    private val counters: List<RoomsCalculatorDomain> = local.load()

    override fun updateCounters(roomCounters: List<RowCounterViewData>) {
        // Each row sets number on the first counter of the same type; rows whose type has no
        // counter are skipped, then the whole list is saved.
        counters.toMutableList().apply {
            roomCounters.forEach { roomCounter ->
                firstOrNull { it.type == roomCounter.type }
                    ?.number = roomCounter.value
            }
            local.save(this)
        }
    }

    override fun getCounters(): List<RoomsCalculatorDomain> {
        return counters
    }
}
