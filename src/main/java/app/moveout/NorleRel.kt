package app.moveout

import java.time.LocalDate

/**
 * The move-out date of the address-move flow. A null norleRel means no date has been set.
 */
interface NorleRel {
    var norleRel: LocalDate?
}
