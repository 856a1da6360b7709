/*
 * Room table of dated amount and fee lines, keyed by id and grouped by contractId.
 */
package app.obrirex

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

@Entity
data class IxtaDorLineEntity(
    @PrimaryKey
    var id: String,
    val contractId: String,
    var date: LocalDate,
    var feesAmount: Double,
    var amount: Double,
    var reason: String?
)
