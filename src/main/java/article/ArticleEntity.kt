/*
 * A Room table row for one article; each instance gets a random UUID key unless the caller passes
 * one.
 */
package article

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import java.util.UUID

@Entity
data class ArticleEntity (
    @PrimaryKey()
    val id: UUID = UUID.randomUUID(),
    val imageURL:String,
    val title:String,
    val link:String,
    val date:LocalDateTime
)
