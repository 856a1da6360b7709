/*
 * Immutable holder of a title, description and timestamp, with a custom string form.
 */
package app.promocode.confirmation

import java.time.LocalDateTime

data class ConfirmationContext(val title: String, val description: String, val date: LocalDateTime) {

    override fun toString() =
            "SMideVoContext(title=$title, description=$description, date=$date)"
}
