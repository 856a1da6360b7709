/*
 * Checks PaymentChoiceMapper.map, which turns a stored payment choice and the offered
 * ProductPrices into view data. The first test covers which plan ends up selected. The second
 * covers the descriptions and the monthly-only flag when one plan is free and the other is absent.
 */
package payment2

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.payment6.PaymentChoiceStorage
import fr.melrovik.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.PaymentMode
import pricing.PlanPrice
import pricing.ProductPrices

/** The payment choice: the stored plan is kept only while it is still offered. */
@RunWith(RobolectricTestRunner::class)
class PaymentChoiceMapperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val monthly = PlanPrice(10.0, PaymentMode.Monthly)
    private val yearly = PlanPrice(100.0, PaymentMode.Yearly)

    /**
     * Only the stored plan and the prices vary here; the offer and declaration strings and the
     * last context argument stay fixed.
     */
    private fun map(stored: PlanPrice?, prices: ProductPrices) = PaymentChoiceMapper(context).map(
        PaymentChoiceStorage(price = stored),
        SPaymentChoiceContext("offer", "declaration", prices, null),
    )

    @Test
    fun aStoredPlanNoLongerOfferedFallsBackToMonthly() {
        // A stored plan equal to an offered one is kept: yearly at 100.0 is still offered, so it
        // stays selected.
        assertEquals(yearly, map(yearly, ProductPrices(monthly, yearly)).selectedPrice)
        // A monthly plan at 55.0 matches no offered price, so the offered monthly plan at 10.0 is
        // selected instead. When there is no monthly offer, the yearly one is selected.
        assertEquals(monthly, map(PlanPrice(55.0, PaymentMode.Monthly), ProductPrices(monthly, yearly)).selectedPrice)
        assertEquals(yearly, map(PlanPrice(55.0, PaymentMode.Monthly), ProductPrices(null, yearly)).selectedPrice)
    }

    @Test
    fun aFreePlanShowsTheUnavailableTextAndAMissingPlanNone() {
        // A monthly price of 0.0 is expected to carry the unavailable text. A null yearly plan is
        // expected to give no description and a monthly-only view.
        val viewData = map(null, ProductPrices(PlanPrice(0.0, PaymentMode.Monthly), null))

        assertEquals(context.getString(R.string.plan_selection_unavailable_explanation), viewData.monthlyPriceDescription)
        assertNull(viewData.yearlyPriceDescription)
        assertTrue(viewData.isMonthlyOnly)
    }
}
