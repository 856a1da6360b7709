/*
 * Builds the billing address screen for a payment step by wiring a check-information view model to
 * a repository. That repository is backed locally by the storage and remotely by a fraud-check
 * data source on the quotes API. The API holder is injected when the factory is constructed,
 * before createPayment reads it.
 */
package app.payment7

import analytics.EventHandler
import app.billing2.BillingAddressScreen
import app.checkinformation.data.CheckInformationRepositoryImpl
import app.navigation21.FlowNavigator
import app.network.client.AlohomoraClientHolder
import app.payment.PaymentTypeHolder
import quote.status.Storage
import app.subscription.checkinformation.CheckInformationViewModel
import contract.view.ContractInfo
import fraudcheck.FraudCheckRemoteDataSource
import fr.melrovik.app.App
import javax.inject.Inject
import storage.result.StorageResultHandler

class PaymentFactory() {
    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    init {
        // Injection runs in the constructor, so melrovikApi is set before createPayment can read
        // it.
        App.component().inject(this)
    }

    fun createPayment(
        storage: Storage,
        paymentData: ContractInfo,
        navigation: FlowNavigator?,
        tracker: EventHandler
    ): BillingAddressScreen {
        // The storage must also be a PaymentTypeHolder; any other type throws
        // IllegalStateException instead of building the screen.
        val holder = (storage as? PaymentTypeHolder) ?: error("Attempt to cast an incompatible storage")

        val resultHandler = StorageResultHandler(storage = holder)
        val remoteDataSource =
            FraudCheckRemoteDataSource(paymentData = paymentData, api = melrovikApi.transport.quotesApi())

        // Local results go through the storage handler, and remote checks go through the
        // fraud-check source.
        val repository =
            CheckInformationRepositoryImpl(local = resultHandler ,remote = remoteDataSource)
        val viewModel = CheckInformationViewModel(
            repository = repository,
            navigation = navigation,
            tracker = tracker
        )

        return BillingAddressScreen.create(viewModel = viewModel)
    }
}
