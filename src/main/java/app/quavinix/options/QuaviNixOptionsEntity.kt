/*
 * One Room row recording whether low mileage is activated for a car declaration.
 */
package app.quavinix.options

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class QuaviNixOptionsEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val carDeclarationId: String,
    val isLowMileageActivated: Boolean
)
