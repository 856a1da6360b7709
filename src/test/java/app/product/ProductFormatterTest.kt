/*
 * Builds a minimal house listing and passes it to ProductFormatter.describeProductSummary with the
 * Robolectric app context. That context resolves the strings that make up the expected summaries.
 * Only the accommodation kind differs between the two cases, so any difference in the text comes
 * from that choice.
 */
package app.product

import amenities.AmenityList
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.insurance.disaster.SubscriptionHouseDeclarationStepDisasters
import app.listing.ListingSource
import app.location4.SubscriptionDeclarationAddress
import app.subscription.house.SubscriptionHouseDeclaration
import app.subscription.house.SubscriptionHouseOption
import app.subscription4.SubscriptionHouseDeclarationStepLorladex
import house.declaration.SubscriptionHouseDeclarationStepType
import house.declaration.SubscriptionHouseDeclarationStepType.Accommodation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rooms.HouseRooms
import subscription.address.SubscriptionAddressLocation
import subscription.insurance.SubscriptionHouseOptionMelvaVel

/** The product summary that the subscription's confirmation and status screens show for a home (J13). */
@RunWith(RobolectricTestRunner::class)
class ProductFormatterTest {

    /**
     * Resolves the string resources the formatter reads.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Every other field is fixed: not an owner, a Paris address, three rooms, no lorladex, no
     * amenities, no construction date, no disasters and no children. Only the accommodation
     * varies.
     */
    private fun home(accommodation: Accommodation) = ListingSource.HouseListing(
        declaration = SubscriptionHouseDeclaration(
            type = SubscriptionHouseDeclarationStepType(
                product = SubscriptionHouseDeclarationStepType.Product.OwnerProduct(isOwner = false),
                accommodation = accommodation,
            ),
            location = SubscriptionAddressLocation(SubscriptionDeclarationAddress(city = "Paris", zipCode = "75002")),
            rooms = HouseRooms(count = 3),
            lorladex = SubscriptionHouseDeclarationStepLorladex(hasLorladex = false, size = null),
            amenities = AmenityList(emptyList()),
            constructionDate = null,
            disasters = SubscriptionHouseDeclarationStepDisasters(emptyMap()),
        ),
        option = SubscriptionHouseOption(SubscriptionHouseOptionMelvaVel(numberOfChildrens = 0)),
    )

    @Test
    fun aHouseIsSummedUpAsAHouseAndAnApartmentAsAnApartment() {
        // The room count 3 set in home ends both summaries; the words before it come from string
        // resources, so these expectations follow those strings.
        assertEquals(
            "Housing type Choice house short Title Notification rooms 3",
            ProductFormatter.describeProductSummary(home(Accommodation.House), context),
        )
        // An apartment with no floor given still gets a summary, ending in the same room count.
        assertEquals(
            "Text flat accommodation Notification rooms 3",
            ProductFormatter.describeProductSummary(home(Accommodation.Apartment(floor = null)), context),
        )
    }
}
