/*
 * Keeps the move-in date as a mutable property, initially null.
 */
package app.movein

import java.time.LocalDate

internal class MoveInDateHolder(
    override var moveInDate: LocalDate? = null
) : MoveInDateStore
