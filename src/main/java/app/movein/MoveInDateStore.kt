/*
 * Exposes a readable and writable move-in date that can be null.
 */
package app.movein

import java.time.LocalDate

interface MoveInDateStore {
    var moveInDate: LocalDate?
}
