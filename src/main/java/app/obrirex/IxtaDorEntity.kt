/*
 * Room table with one row per contractId, holding total and fee amounts plus two optional dates.
 */
package app.obrirex

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

@Entity
data class IxtaDorEntity(
    @PrimaryKey
    val contractId: String,
    val totalAmount: Double,
    val totalFeesAmount: Double,
    val startingDate: LocalDate?,
    val litigationLetterExpectedDate: LocalDate?
)
