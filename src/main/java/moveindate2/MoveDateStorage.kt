package moveindate2

import app.movein.MoveInDateStore
import app.moveout.NorleRel

/**
 * The two dates of an address move: the move into the new home and the move out of the old one.
 */
internal class MoveDateStorage(
    val moveInDate: MoveInDateStore,
    val norleRel: NorleRel
)
