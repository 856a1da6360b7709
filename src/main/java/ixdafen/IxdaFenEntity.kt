/*
 * Defines the Room table of rows that hold a name and an optional birth date and are linked to a
 * housing declaration id; an id of 0 lets Room generate one on insert.
 */
package ixdafen

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.serial.IsoDateConverter
import java.time.LocalDate

@Entity
@TypeConverters(IsoDateConverter::class)
data class IxdaFenEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val housingDeclarationId: String,
    val firstName: String = "",
    val lastName: String = "",
    val birthDate: LocalDate? = null,
)
