/*
 * Builds the payment-mode selection screen. It checks the storage type, creates a context carrying
 * the nav-bar title, and wraps both in a mode coordinator that NavigationFactory turns into the
 * fragment.
 */
package app.payment.modes

import acquisition.type.AcquisitionTypeContext
import analytics.EventHandler
import app.acquisition4.AcquisitionTypeStore
import app.acquisition5.AcquisitionTypeModeCoordinator
import app.base.Gateway
import app.navigation.factory.NavigationFactory
import app.quote.acquisitiontype.AcquisitionTypeFragment
import fr.melrovik.app.R
import quote.status.Storage

object PaymentFactory {

    fun createPaymentScreen(
            storage: Storage,
            tracker: EventHandler?,
            navigation: Gateway?
    ): AcquisitionTypeFragment {

        // Throws IllegalStateException for any other storage; past this line, storage is
        // smart-cast for the coordinator.
        if (storage !is AcquisitionTypeStore)
            error("Attempt to cast an incompatible storage")

        val context = AcquisitionTypeContext(
                title = R.string.paymentMode_navBar
        )

        val modeCoordinator = AcquisitionTypeModeCoordinator(
                storage,
                context
        )

        return NavigationFactory.create(
                modeCoordinator,
                tracker,
                navigation
        )
    }
}
