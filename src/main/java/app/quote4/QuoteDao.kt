/*
 * Room DAO that reads QuoteEntity rows as QuoteFull either once or as Flows that emit again when
 * the table changes, and writes quotes and guaranties, replacing rows with the same key. Only
 * deleteById suspends; the other non-Flow calls block the calling thread.
 */
package app.quote4

import kotlinx.coroutines.flow.Flow
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import guaranty.GuarantyEntity
import app.quote5.QuoteEntity
import app.quote5.QuoteFull

@Dao
interface QuoteDao {
    @Query("SELECT * FROM QuoteEntity")
    fun observeAll(): Flow<List<QuoteFull>>

    @Query("SELECT * FROM QuoteEntity")
    fun getAll(): List<QuoteFull>

    @Query("SELECT * FROM QuoteEntity WHERE id = :id")
    fun getById(id: String): QuoteFull?

    @Query("SELECT * FROM QuoteEntity WHERE id = :id")
    fun observeById(id: String): Flow<QuoteFull?>

    /**
     * Newest createdAt first, at most limit rows.
     */
    @Query("SELECT * FROM QuoteEntity ORDER BY createdAt DESC LIMIT :limit")
    fun observeLatest(limit: Int): Flow<List<QuoteFull>>

    /**
     * A row with an existing primary key is replaced rather than causing a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertQuote(quote: QuoteEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGuaranties(guarantees: List<GuarantyEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertQuotes(quotes: List<QuoteEntity>)

    @Query("DELETE FROM QuoteEntity")
    fun deleteAll()

    @Query("DELETE FROM QuoteEntity WHERE id = :id")
    suspend fun deleteById(id: String)
}
