package app.address2

import app.address.Address2
import app.address.AddressForm
import app.address.match.AddressMatcher
import app.enable.EnableState
import app.tree.TreeItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import subscription.moto.repository.SubscriptionMotoRepositoryContract

/**
 * The subscription's address step: the next button waits for complete addresses, and a billing
 * address that is neither edited nor required is saved empty.
 */
@RunWith(RobolectricTestRunner::class)
class SAddressViewModelTest {

    private class Repository(override var address: AddressForm) : SubscriptionMotoRepositoryContract {
        private var listener: ((TreeItem<*>) -> Unit)? = null
        override fun setItemClickListener(listener: ((TreeItem<*>) -> Unit)?) { this.listener = listener }
        override fun getItemClickListener() = listener
        override fun search(text: String, completion: ((Result<List<TreeItem<*>>>) -> Unit)?) = Unit
    }

    private val home = Address2(street = "1 rue de la Paix", postalCode = "75002", city = "Paris")

    @Test
    fun nextWaitsForCompleteAddressesAndAnUntouchedBillingAddressIsSavedEmpty() {
        val untouched = Repository(AddressForm(product = home, billing = Address2(city = "Lyon")))
        val viewModel = SAddressViewModel(null, untouched, AddressMatcher())
        assertEquals(EnableState.Enable, viewModel.getUiState().value.nextButtonState)
        viewModel.confirm()
        assertEquals(Address2(), untouched.address.billing)
        assertEquals(home, untouched.address.product)

        // A billing address with a street counts as edited: it must be complete, and is kept.
        val billing = Address2(street = "2 quai Perrache")
        val edited = Repository(AddressForm(product = home, billing = billing))
        val editedModel = SAddressViewModel(null, edited, AddressMatcher())
        assertEquals(EnableState.Disable, editedModel.getUiState().value.nextButtonState)
        editedModel.confirm()
        assertEquals(billing, edited.address.billing)

        // A product address without its postal code keeps the button disabled.
        val noZip = Repository(AddressForm(product = home.copy(postalCode = null)))
        assertEquals(EnableState.Disable, SAddressViewModel(null, noZip, AddressMatcher()).getUiState().value.nextButtonState)
    }
}
