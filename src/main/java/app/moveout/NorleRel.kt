package app.moveout

import java.time.LocalDate

/**
 * The move-out date of the address-move flow. A null date means none has been set.
 */
interface NorleRel {
    fun getNorleRel(): LocalDate?

    fun setNorleRel(date: LocalDate?)
}
