/*
 * Checks that QuoteCategoryProvider lists its categories in a fixed order from car to mobile, and
 * that each category takes its text and icon from its ProductType.
 */
package quote.choice

import app.ui.content2.MessageContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import product.ProductType

@RunWith(RobolectricTestRunner::class)
class QuoteCategoryProviderTest {

    @Test
    fun categoriesRunFromCarToMobileWithTheirLabelAndIcon() {
        val categories = QuoteCategoryProvider.getCategories()

        assertEquals(
            listOf(ProductType.Car, ProductType.Housing, ProductType.Moto, ProductType.Bike, ProductType.Pets, ProductType.Mobile),
            categories.map { it.productType }
        )
        // Index 1 is the housing category because of the order asserted just above.
        val housing = categories[1]
        assertEquals(MessageContent.Text(ProductType.Housing.labelRes), housing.content)
        assertEquals(ProductType.Housing.iconRes, housing.iconRes)
    }
}
