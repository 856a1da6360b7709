/*
 * Defines how room counters are read as domain values and updated from counter rows.
 */
package rooms

import app.rooms.SelleVoCalculatorDomain as RoomsCalculatorDomain
import rooms.calculator2.RowCounterViewData

interface RoomCounterSource {
    /**
     * Update counters
     */
    fun updateCounters(roomCounters: List<RowCounterViewData>)

    fun getCounters(): List<RoomsCalculatorDomain>
}
