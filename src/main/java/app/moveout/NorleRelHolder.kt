package app.moveout

import java.time.LocalDate

/**
 * Holds the move-out date in memory; it starts empty unless one is passed.
 */
class NorleRelHolder(private var date: LocalDate? = null) : NorleRel {
    override fun getNorleRel(): LocalDate? = date

    override fun setNorleRel(date: LocalDate?) {
        this.date = date
    }
}
