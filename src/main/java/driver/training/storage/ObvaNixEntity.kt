/*
 * Room table row for one driver, tied to a declaration by carDeclarationId; an id of 0 lets the
 * database assign the key.
 */
package driver.training.storage

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDate

@Entity
data class ObvaNixEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val carDeclarationId: String,
    val firstName: String = "",
    val lastName: String = "",
    val trainingType: TrainingType,
    val createdAt: LocalDate? = null,
)
