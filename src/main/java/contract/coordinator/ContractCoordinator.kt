/*
 * Coordinates one contract's flow: it picks the first screen from ContractOrigin and then reacts
 * to callbacks from the screens it creates, passing itself as their listener. The init block
 * injects all dependencies before any presenter is built, and the presenters are built lazily from
 * those dependencies. The Dashboard origin starts on the services editing screen and reports
 * completion to the optional Listener. The Settings2 origin starts on the summary screen and
 * closes through the router. Other screens are pushed on the router, and document opens and
 * completion are forwarded to the Listener, if there is one. start() is empty, so getFragment()
 * supplies the entry screen.
 */
package contract.coordinator

import android.content.Context
import app.personaldetails.BelteVelEditionFragment
import app.contract.documents2.ContractDocumentsUseCase
import app.contract.screen3.ContractScreenFactory
import app.contract.events.NordaZaListener
import app.database.AppDatabase
import app.chat.ChatCoordinator
import app.chat.ChatFlowLauncher
import app.contracts.entity.ContractDocumentType
import app.factory2.ServicesAvailabilityUseCase
import app.insurance.school.MelvaVelOfferFactory
import app.network.client.AlohomoraClientHolder
import app.document.flow2.DocumentFlowListener
import app.ui.base.BaseStateViewModel
import navigation6.NavigationListener
import coordinator.ContractFlow
import coordinator.ListItem
import account.personalinfo.PersonalInfoListener
import summarylistener.BankDetailsSummaryListener
import contract.documents.ContractDocumentsScreenFactory
import app.flow.NordaZa
import app.fragment.nav.wrapFragment
import summaryscreen.SummaryScreenFactory
import soltalix.MelvaVelPresentationFragment
import melvavel.confirmation.ConfirmationViewModelBase
import beltevel.BelteVelEditionBase
import school.insurance2.MelvaVelOfferContext
import navigation.Router
import java.time.LocalDate
import analytics.EventHandler
import local2.ContractLocalDataSource
import fr.melrovik.app.App
import androidx.fragment.app.Fragment
import javax.inject.Inject

/**
 * Simple coordinator for contract services.
 *
 * @param contractId the contract identifier.
 */
class ContractCoordinator(
    private val contractId: String,
    private val origin: ContractOrigin,
    override var router: Router,
    private val listener: Listener?,
    private val tracker: EventHandler
) : ContractFlow,
    PersonalInfoListener,
    NordaZaListener,
    DocumentFlowListener,
    BankDetailsSummaryListener {

    /**
     * All lateinit fields are filled by the inject call in init. Reading one before injection
     * would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var contractLocalDataSource: ContractLocalDataSource

    @Inject
    lateinit var melrovikApi: AlohomoraClientHolder

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var servicesAvailabilityUseCase: ServicesAvailabilityUseCase

    @Inject
    lateinit var contractDocumentUseCase: ContractDocumentsUseCase

    /**
     * Simple initialisation for dependency injection.
     */
    init {
        // Injecting in init means the lateinit fields are ready before getFragment, the lazy
        // presenters or any listener callback reads them.
        App.component().inject(this)
    }

    /**
     * Because this is lazy, getFragment() for Dashboard and onServicesRequested both return this
     * one fragment instance. It is created on first use and receives this coordinator and the
     * tracker.
     */
    private val servicesPresenter by lazy {
        val presenter: BelteVelEditionFragment = ContractScreenFactory.createContractScreen(this, tracker)
        presenter
    }

    /**
     * Also lazy, so it is created only when getFragment() runs for the Settings2 origin.
     */
    private val documentPresenter by lazy {
        val presenter: MelvaVelPresentationFragment = SummaryScreenFactory.createScreen(this, tracker)
        presenter
    }

    /**
     * The list starts empty, and no code in this class adds to it.
     */
    override val children = mutableListOf<ListItem>()

    /**
     * The when expression has no else branch because the sealed ContractOrigin has exactly two
     * objects. A new origin must get a branch here and in onDismissed, or neither will compile.
     */
    override fun getFragment(): Fragment = when (origin) {
        ContractOrigin.Dashboard -> servicesPresenter
        ContractOrigin.Settings2 -> documentPresenter
    }

    /**
     * For Dashboard the whole flow ends through the listener; if listener is null, dismissing does
     * nothing. For Settings2 only the top of the router is dismissed.
     */
    override fun onDismissed(from: BelteVelEditionBase) {
        when (origin) {
            ContractOrigin.Dashboard -> {
                this.listener?.onFinished(this)
            }
            ContractOrigin.Settings2 -> {
                router.dismiss()
            }
        }
    }

    /**
     * Starts the chat flow on the same router. When the chat finishes, the router dismisses it and
     * control returns to this coordinator's screens.
     */
    override fun openDetails(from: BaseStateViewModel) {
        ChatFlowLauncher.launch(
            context = this.context,
            coordinator = this,
            router = this.router,
            listener = object : ChatCoordinator.ChatListener {
                override fun onChatFinished(from: ChatCoordinator) {
                    router.dismiss()
                }
            }
        )
    }

    override fun openSignature(from: BaseStateViewModel) {
        router.dismiss()
    }

    /**
     * The URL and document type are passed on unchanged. A null listener drops the request.
     */
    override fun openDocument(
        documentUrl: String,
        documentType: ContractDocumentType,
        from: ConfirmationViewModelBase
    ) {
        this.listener?.onDocumentOpened(documentUrl, documentType, this)
    }

    override fun onServicesRequested(from: NavigationListener) {
        router.navigateTo(wrapFragment(servicesPresenter))
    }

    /**
     * Builds the offer screen from this contract's id and the confirmed name and birthdate, plus
     * the injected data source, services use case and API client. The screen is then pushed
     * wrapped, just like the services screen.
     */
    override fun onPersonalInfoConfirmed(
        firstName: String, lastName: String, birthdate: LocalDate,
        from: BelteVelEditionBase
    ) {
        val presenter = MelvaVelOfferFactory.createFragment(
            this.context, MelvaVelOfferContext(
                this.contractId,
                firstName, lastName, birthdate
            ),
            this.contractLocalDataSource,
            this.servicesAvailabilityUseCase,
            this.melrovikApi,
            this,
            this.tracker
        )

        router.navigateTo(wrapFragment(presenter))
    }

    override fun onFlowClosed(from: ConfirmationViewModelBase) {
        this.listener?.onFinished(this)
    }

    override fun onNavigationCancelled(from: NavigationListener) {
        router.dismiss()
    }

    /**
     * Ends the flow through the listener rather than opening a screen.
     */
    override fun openSummary(from: BaseStateViewModel) {
        this.listener?.onFinished(this)
    }

    /**
     * The factory receives this coordinator as its listener, and its result goes to navigateTo as
     * returned, without the wrapFragment call the other pushes use.
     */
    override fun openDocuments(from: BaseStateViewModel) {
        val presenter = ContractDocumentsScreenFactory.create(
            this.contractId,
            this.contractDocumentUseCase,
            this.appDatabase,
            this,
            this.tracker
        )

        router.navigateTo(presenter)
    }

    /**
     * Starts this flow.
     */
    override fun start() {
    }

    /**
     * Origin of the flow; it decides the entry fragment and how a dismiss is handled.
     */
    sealed class ContractOrigin {
        object Dashboard : ContractOrigin()
        object Settings2 : ContractOrigin()
    }

    /**
     * Callbacks this coordinator sends to its owner. Both are skipped when listener is null.
     */
    interface Listener {
        fun onFinished(from: ContractCoordinator)
        fun onDocumentOpened(documentUrl: String, documentType: ContractDocumentType, from: ContractCoordinator)
    }
}
