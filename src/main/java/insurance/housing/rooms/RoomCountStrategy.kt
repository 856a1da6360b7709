/*
 * The contract for checking room counters, reporting success or a failure Result.
 */
package insurance.housing.rooms

import rooms.calculator2.RowCounterViewData

interface RoomCountStrategy {
    fun evaluate(counters: List<RowCounterViewData>): Result<Unit>
}
