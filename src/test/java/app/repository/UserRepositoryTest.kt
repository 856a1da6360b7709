package app.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import fr.melrovik.app.data.source.profile.FirstLeoUser
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The signed-in user is kept in the app's preferences through UserRepository and UserLocalDataSource. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val backend = RefusingBackend(context)

    @Test
    fun aSavedUserIsReadBackAFailedPhoneUpdateKeepsItAndClearingTheSessionForgetsIt() {
        val user = FirstLeoUser(token = "key-1", firstname = "Ana", isAnonymous = false)
        backend.users().saveUser(user)

        // A repository opened later reads what was kept.
        val later = backend.users()
        assertEquals(user, later.getUser())
        assertEquals("key-1", later.getUserKey())
        val observed = later.observeUser()
        observed.observeForever { }
        ShadowLooper.idleMainLooper()
        assertEquals(user, observed.value)

        // A refused phone update is returned as a failure, the profile is not fetched again and the kept user stays.
        val result = later.updatePhone("+33600000000").blockingGet()
        assertTrue(result.isFailure)
        assertEquals(1, backend.requests.size)
        assertEquals(user, backend.users().getUser())

        // Room refuses its blocking calls on the main thread.
        Executors.newSingleThreadExecutor().submit { later.clearSession() }.get()
        assertNull(backend.users().getUser())
        assertEquals("", backend.users().getUserKey())
    }
}
