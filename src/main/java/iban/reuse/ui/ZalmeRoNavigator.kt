/*
 * Drives the IBAN reuse flow. start pushes a choice screen built from the use case's reusable
 * IBANs, and that screen's callbacks come back here. Linking an IBAN pushes a bank details screen
 * with this navigator as its listener. Selection, creation and update are reported to the optional
 * Navigation, and dismissal or cancellation closes the router. Dependencies are injected during
 * construction, before the property initializers that read them.
 */
package iban.reuse.ui

import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.contract.usecase.ContractUseCase
import app.di2.ServiceEndpoint
import app.housing2.VehicleCountOption
import app.network.client.AlohomoraClientHolder
import app.tracking3.ChoicesTracker
import bankdetails3.BankDetails
import documents.iban.choice.ZalmeRoChoiceFragment
import documents.reuse.factory.ReusableDocumentsFactory
import documents.reuse.iban.ZalmeRoUseCase
import app.flow.NordaZa
import coordinator.ListItem
import fr.melrovik.app.App
import iban.events.IbanEventListener
import iban2.BankDetailsFactory
import documents.iban.choice.ZalmeRoChoiceViewModel
import zalmero.verification.viewmodel.BaseZalmeRoViewModel
import javax.inject.Inject
import local2.ContractLocalDataSource
import zalmero.verification.navigation.ZalmeRoNavigation
import navigation.Router

class ZalmeRoNavigator(
        private val currentContractId: String,
        override val router: Router,
        tracker: EventHandler,
        private val navigation: Navigation?
) : NordaZa, IbanEventListener, ZalmeRoNavigation {
    /**
     * This must stay above the tracker initializer. Building the tracker reads reusableIbans,
     * which needs the injected zalmeRoUseCase.
     */
    init {
        App.component()
            .inject(this)
    }

    @Inject
    lateinit var serviceEndpoint: ServiceEndpoint
    @Inject
    lateinit var apiClient: AlohomoraClientHolder
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource
    @Inject
    lateinit var contractUseCase: ContractUseCase
    @Inject
    lateinit var zalmeRoUseCase: ZalmeRoUseCase
    /**
     * This is read from the router on each access and is not cached.
     */
    val hostActivity: Fragment
        get() = router.host()
    val steps: List<ListItem> = mutableListOf<ListItem>()

    // cache ibans call, as we use it both for tracker init and reuse formatting
    private val reusableIbans: List<BankDetails> by lazy { zalmeRoUseCase.ibans }

    /**
     * The constructor's tracker is wrapped here, and inside the class body tracker means this
     * wrapper, so both screens get it. Zero or one IBAN gives One, while three IBANs, for example,
     * give Multiple.
     */
    private val tracker: EventHandler = ChoicesTracker(
            tracker,
            when (reusableIbans.size) {
                in 0..1 -> VehicleCountOption.One
                else -> VehicleCountOption.Multiple
            }
    )

    /**
     * It is built on the first start call, and later accesses return the same fragment instance.
     */
    private val reuseStep: ZalmeRoChoiceFragment by lazy {
        ReusableDocumentsFactory.createScreen(
                reusableDocuments = reusableIbans,
                navigation = this,
                tracker = this.tracker,
                contractLocalDataSource = contractLocalDataSource
        )
    }

    override fun start() =
            router.push(reuseStep)

    override fun onContractSelected(from: BaseZalmeRoViewModel, withReused: Boolean) {
        // With no Navigation set, this and the other forwarded callbacks do nothing.
        navigation?.onIbanSelected(this, withReused)
    }

    /**
     * The router dismisses allowing state loss, so it goes through even after the host has saved its state.
     */
    override fun onSelectionDismissed(from: BaseZalmeRoViewModel) {
        router.dismiss()
    }

    override fun onSelectionCancelled(from: BaseZalmeRoViewModel) {
        // Cancelling closes the flow the same way as a dismissal.
        router.dismiss()
    }

    override fun onIbanCreated(from: ZalmeRoChoiceViewModel) {
        navigation?.onBack(this)
    }

    override fun onIbanUpdated(from: ZalmeRoChoiceViewModel) {
        // An update is reported like a selection that did not reuse an IBAN.
        navigation?.onIbanSelected(this, withReused = false)
    }

    override fun onIbanLinked(reusableIban: BankDetails, from: ZalmeRoChoiceViewModel) {
        // The new screen reports back through this navigator's listener callbacks and shares the
        // wrapped tracker, and it is pushed onto the router.
        val fragment = BankDetailsFactory.create(
                bankDetails = reusableIban,
                currentContractId = currentContractId,
                openId = apiClient.transport.guaranteeApi,
                contractLocalDataSource = contractLocalDataSource,
                contractUseCase = contractUseCase,
                listener = this,
                tracker = tracker
        )
        router.push(fragment)
    }

    /**
     * Receives the flow's outcomes, and each call passes this navigator as the source.
     */
    interface Navigation {
        fun onIbanSelected(from: ZalmeRoNavigator, withReused: Boolean)
        fun onBack(from: ZalmeRoNavigator)
    }
}
