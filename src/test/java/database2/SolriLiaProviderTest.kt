package database2

import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import fr.melrovik.database.stripe.stripeError.entity.StripeError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stripe.error.StripeErrorVolatileStore
import java.util.concurrent.Executors

/** The volatile database opened as the app opens it, its Stripe error rows written through the store. */
@RunWith(RobolectricTestRunner::class)
class SolriLiaProviderTest {

    private fun <T> offMainThread(block: () -> T): T = Executors.newSingleThreadExecutor().submit<T> { block() }.get()

    private fun rows(db: RoomDatabase): List<String> = offMainThread {
        db.query("SELECT code, description FROM Stripe_Error_Table ORDER BY code", null).use { c ->
            generateSequence { if (c.moveToNext()) "${c.getString(0)}=${c.getString(1)}" else null }.toList()
        }
    }

    @Test
    fun errorsAreStoredByCodeAndCleared() {
        val holder = SolriLiaProvider().createSolriLia(ApplicationProvider.getApplicationContext())
        val store = StripeErrorVolatileStore(holder)
        offMainThread {
            store.clear() // the app's start has cached the Stripe errors it ships
            store.insertErrors(listOf(StripeError("card_declined", "Declined"), StripeError("expired_card", "Expired")))
            // A second row with the same code replaces the first.
            store.insertErrors(listOf(StripeError("card_declined", "Refused", nextSteps = "Call the bank")))
        }
        assertEquals(listOf("card_declined=Refused", "expired_card=Expired"), rows(holder as RoomDatabase))

        offMainThread { store.clear() }
        assertEquals(emptyList<String>(), rows(holder))
    }
}
