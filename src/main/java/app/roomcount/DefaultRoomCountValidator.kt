/*
 * Accepts any room count of one or more, while zero or a negative count fails with
 * ViewFailure.GenericFailure.
 */
package app.roomcount

import app.error2.ViewFailure

class DefaultRoomCountValidator : RoomCountValidator {
    override fun validateRoomCount(numberOfRooms: Int): Result<Unit> =
        when {
            numberOfRooms < 1 -> Result.failure(ViewFailure.GenericFailure)
            else              -> Result.success(Unit)
        }
}
