/*
 * Wraps the movein store contract and reads and writes its moveInDate directly. A null value
 * passes through unchanged in both directions.
 */
package moveindate

import app.movein.MoveInDateStore as MoveInDateStorageContract
import java.time.LocalDate

class MoveInDateStore(private val moveInDateStorageContract: MoveInDateStorageContract){

    fun getMoveInDate(): LocalDate?{
        return moveInDateStorageContract.moveInDate
    }

    fun setMoveInDate(date: LocalDate?){
        moveInDateStorageContract.moveInDate = date
    }

}
