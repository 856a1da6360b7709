package newoffer.house.remote

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.QuotesApi
import api.SimulationsApi
import app.repository.RefusingBackend
import fr.melrovik.melrovikApi.frontOffice.models.ValidateQuoteDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The house offer's validation sends the user's choices to the quotes backend. */
@RunWith(RobolectricTestRunner::class)
class NewOfferHouseRemoteDataSourceTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** The backend refuses every request, and the requests asked are noted. */
    private val backend = RefusingBackend(context)

    @Test
    fun theSelectedMobileOptionIsSentWithTheValidation() {
        val source = NewOfferHouseRemoteDataSource(context, SimulationsApi(backend.client, backend.url), QuotesApi(backend.client, backend.url), backend.users(), null)

        runCatching { source.validateHouseEstimate("q1", "f2", mobileSelectedOptionId = "f2", sendEmail = null).blockingGet() }

        assertEquals(listOf(ValidateQuoteDto("f2", mobileSelectedOptionId = "f2")), backend.requests.map { it.body })
    }
}
