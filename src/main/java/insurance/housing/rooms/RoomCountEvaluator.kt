/*
 * Validates room counters by adding up their values. The check succeeds only when the total is
 * positive and otherwise fails with RoomCountFailure.NoRoomsError.
 */
package insurance.housing.rooms

import rooms.calculator2.RowCounterViewData

class RoomCountEvaluator : RoomCountStrategy {
    override fun evaluate(counters: List<RowCounterViewData>): Result<Unit> {
        return roomsResult(counters.sumOf { it.value })
    }

    /**
     * A total of zero or below fails. For example, counters 0 and 0 add up to 0 and produce the
     * failure.
     */
    fun roomsResult(numbersOfRooms: Int): Result<Unit> {
        return when {
            numbersOfRooms > 0 -> Result.success(Unit)
            else -> Result.failure(RoomCountFailure.NoRoomsError)
        }
    }
}
