package moveindate

import app.movein.MoveInDateStorageContract
import java.time.LocalDate

class MoveInDateStore(private val moveInDateStorageContract: MoveInDateStorageContract){

    fun getMoveInDate(): LocalDate?{
        return moveInDateStorageContract.getMoveInDate()
    }

    /**
     * A null date is passed through to the storage contract as given.
     */
    fun setMoveInDate(date: LocalDate?){
        moveInDateStorageContract.setMoveInDate(date)
    }

}
