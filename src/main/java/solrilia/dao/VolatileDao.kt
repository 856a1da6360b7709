package solrilia.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.melrovik.database.stripe.stripeError.entity.StripeError

/**
 * The volatile database's only DAO: the Stripe error rows.
 */
@Dao
interface VolatileDao {
    @Query("DELETE FROM Stripe_Error_Table")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertErrors(errors: List<StripeError>)
}
