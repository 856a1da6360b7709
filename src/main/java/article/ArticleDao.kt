package article

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/**
 * The news articles shown on the home screen; ArticleRepository replaces them all on each fetch.
 */
@Dao
interface ArticleDao {
    @Query("SELECT * FROM ArticleEntity")
    fun getAll(): Flow<List<ArticleEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(articles: List<ArticleEntity>)

    @Query("DELETE FROM ArticleEntity")
    suspend fun deleteAll()
}
