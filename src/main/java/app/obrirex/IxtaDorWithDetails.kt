/*
 * Room result pairing one IxtaDorEntity with every IxtaDorLineEntity that shares its contractId.
 */
package app.obrirex

import androidx.room.Embedded
import androidx.room.Relation

data class IxtaDorWithDetails(
    @Embedded
    val ixtaDor: IxtaDorEntity,
    @Relation(
        parentColumn = "contractId",
        entityColumn = "contractId"
    )
    val ixtaDorLines: List<IxtaDorLineEntity>
)
