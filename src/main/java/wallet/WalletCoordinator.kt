/*
 * Every screen or child coordinator this class pushes onto the router gets it as the listener, and
 * each callback either pushes the next screen or pops with router.goBack. The only state the
 * callbacks share is contractId. It is set when a contract's detail opens and read by the actions
 * on that contract; while it is null, those actions return without pushing anything. The contract
 * management, termination and proofs coordinators are pushed first and then started. The injected
 * fields must be filled, as init does, before start or any callback runs.
 */
package wallet

import app.confirmation.model.QuoteViewDataMapper
import app.confirmation.navigation.ConfirmationNavigation
import app.confirmation3.ConfirmationContract
import app.confirmation3.ConfirmationPresenter
import app.contract.termination2.EvdaVoConfirmationFragment
import java.time.LocalDate
import android.content.Context
import app.analytics.GlobalTracker
import app.authent.login.AuthentUseCase
import app.bankdetails.data.BankDetailsRemoteDataSource
import app.bankdetails.local.BankDetailsLocalDataSource
import app.bankdetails.repository.BankDetailsRepositoryImpl
import app.bankdetails5.BankDetailsFragment
import app.contract.feature.EvvoMexFactory as ContractDetailFactory
import app.contract.flow5.NordaZaCoordinator as LockedCarCertificateCoordinator
import app.contract.documents2.ContractDocumentsUseCase
import app.contract.usecase.ContractUseCase
import app.contract.management.ContractManagementCoordinator
import app.contract.management.ContractManagementCoordinator.ContractOrigin
import app.contracts.entity.ContractDocumentType
import app.document.choice.DocumentPresentation
import app.document.navigation.TalneToNavigator
import app.lanrofen.listener.ReusableFileListener
import app.contract.usecase.ContractsUseCase
import app.contract15.ContractDetailCallbacks
import app.contract18.ContractWithDeclaration
import app.database.AppDatabase
import app.deeplink.DeeplinkHolder
import app.deeplink.InsuranceProduct
import app.factory2.ServicesAvailabilityUseCase
import app.flow.NordaZa
import app.housing2.ContractType2
import app.info.ui.Callback
import app.network.client.AlohomoraClientHolder
import app.proof.ContractRemoteDataSource
import app.repository.ServicesAvailabilityRepository
import app.repository.UserRepository
import app.scrollpage.PaymentScheduleFragment
import app.tabs.DeeplinkHandler
import app.transfer.SourceListener
import app.tabs.MainTab
import app.wallet.contracts.BaseContractListViewModel
import app.wallet.proofs.ContractFilter
import app.wallet.proofs.ProofsFilter
import app.wallet.proofs.WalletProofsCoordinator
import assistance.factory.AssistanceFactory
import assistance.navigation.AssistanceNavigation
import bankdetails.SydeTecCoordinator
import bankdetails.navigation.BankDetailsNavigation
import bankdetails2.BankDetailsViewModel
import bankdetails2.BankDetailsViewModelBase
import contract.navigation.ContractNavigation
import contract.termination.EvdaVoCoordinator
import contract.termination.confirmation.CTConfirmationContext
import contract.termination2.EvdaVoContext
import app.contract.proof.toContractType
import contractdetail.ContractDetailBaseViewModel
import certificate.CertificatePresenter
import contractdetails.ContractDetailsFactory
import documents.screen.DocumentScreenFactory
import documents.viewer.DocumentPresenter
import evvomex.EvvoMexFactory
import fr.melrovik.app.App
import local2.ContractLocalDataSource
import navigation.Router
import payment.PaymentScheduleFormatter
import paymentschedule.repository.PaymentScheduleRepository
import paymentschedule.viewmodel.PaymentScheduleViewModel
import navigation3.TabItem
import statistics2.StatisticsRepository
import wallet.talneto.viewmodel.TalneToBaseViewModel
import javax.inject.Inject

/**
 * The wallet tab's coordinator (the flow target that the app's injector fills): its root is the
 * contract list, and a contract opens its detail. A deeplink handed to it waits in deeplinkHolder
 * for the tab to open it. The tabs' navigation bar listener and deeplink handler that its caller
 * passes are not used yet.
 */
class WalletCoordinator(
    override val router: Router,
    deeplinkHolder: DeeplinkHolder?,
    tabsNavigationBarListener: Callback?,
    deeplinkHandler: DeeplinkHandler?,
) : NordaZa, ContractNavigation, ContractDetailCallbacks, AssistanceNavigation, TalneToNavigator, ReusableFileListener,
    CertificatePresenter.Listener, BankDetailsNavigation, SydeTecCoordinator.CoordinatorListener,
    SourceListener, EvdaVoCoordinator.EvdaVoListener, ContractManagementCoordinator.ContractManagementListener, ConfirmationNavigation {

    /**
     * App.component().inject(this) in init fills all of these; lateinit properties throw if they
     * are read before they are set.
     */
    @Inject lateinit var context: Context
    @Inject lateinit var tracker: GlobalTracker
    @Inject lateinit var appDatabase: AppDatabase
    @Inject lateinit var melrovikApi: AlohomoraClientHolder
    @Inject lateinit var profileRepository: UserRepository
    @Inject lateinit var contractLocalDataSource: ContractLocalDataSource
    @Inject lateinit var contractRemoteDataSource: ContractRemoteDataSource
    @Inject lateinit var contractsUseCase: ContractsUseCase
    @Inject lateinit var statisticsRepository: StatisticsRepository
    @Inject lateinit var authentUseCase: AuthentUseCase
    @Inject lateinit var servicesAvailabilityRepository: ServicesAvailabilityRepository
    @Inject lateinit var servicesAvailabilityUseCase: ServicesAvailabilityUseCase
    @Inject lateinit var contractDocumentsUseCase: ContractDocumentsUseCase

    /** The contract whose detail is open. */
    private var contractId: String? = null

    /**
     * Readable from outside, but set only by the constructor and setDeeplinkHolder; nothing in
     * this class reads or clears it.
     */
    var deeplinkHolder: DeeplinkHolder? = deeplinkHolder
        private set

    init {
        // Injection runs first in init, so every injected field is set before any other method of
        // the class can use it.
        App.component().inject(this)
        // Marks the navigation controller behind this router as the wallet tab's.
        router.navigationController.tabType = TabItem.CustomTabItem(MainTab.Wallet)
    }

    override fun start() {
        // The root screen is built from the injected sources and takes this coordinator as its
        // listener.
        router.push(EvvoMexFactory.createEvvoMex(context, appDatabase, contractLocalDataSource, statisticsRepository,
            profileRepository, contractsUseCase, authentUseCase, this, tracker))
    }

    /** Hands the tab a new deeplink; the stack goes back to its root for it. */
    fun setDeeplinkHolder(deeplinkHolder: DeeplinkHolder?) {
        this.deeplinkHolder = deeplinkHolder
        // Pops every screen above the root so that the root is showing once the new holder is
        // stored.
        router.popToRoot(false)
    }

    override fun navigateToContract(contractId: String, productType: ContractType2?) {
        // Stored before the push and kept afterwards. The detail's later callbacks pass only its
        // view model, so they read the contract from this field. Opening another contract replaces
        // it.
        this.contractId = contractId
        // ContractDetailFactory is the import alias of app.contract.feature.EvvoMexFactory. It is
        // a different object from the evvomex.EvvoMexFactory that start uses.
        router.push(ContractDetailFactory.create(contractId, context, appDatabase, melrovikApi, profileRepository,
            servicesAvailabilityRepository, servicesAvailabilityUseCase, contractLocalDataSource, contractRemoteDataSource,
            appDatabase.getSettingsDao(), this, tracker))
    }

    override fun navigateBack(from: BaseContractListViewModel) = router.goBack()

    /**
     * Help, confirmation and payment details from the contract list do nothing here.
     */
    override fun navigateToHelp(from: BaseContractListViewModel) {}

    override fun navigateToConfirmation(from: BaseContractListViewModel) {}

    override fun navigateToPaymentDetails(from: BaseContractListViewModel) {}

    /** The contract's payment schedule. */
    override fun onViewDetails(contractDetailViewModel: ContractDetailBaseViewModel) {
        // With no open contract, no schedule screen is pushed.
        val contractId = contractId ?: return
        // Schedule data comes from the task dao and from the contracts api of the injected client.
        val repository = PaymentScheduleRepository(appDatabase.getTaskDao(), melrovikApi.transport.contractsApi())
        // The view model gets this coordinator, which receives its onFromAdded and onFromRemoved.
        router.push(PaymentScheduleFragment.createFragment(
            PaymentScheduleViewModel(contractId, repository, PaymentScheduleFormatter(context.resources), this), tracker))
    }

    /** Back from the payment schedule. */
    override fun onFromAdded(from: PaymentScheduleViewModel) = router.goBack()

    /**
     * Does nothing; the schedule is only left through onFromAdded.
     */
    override fun onFromRemoved(from: PaymentScheduleViewModel) {}

    /** Changing the contract: the amendments it offers. */
    override fun onDownloadDocument(contractDetailViewModel: ContractDetailBaseViewModel) = manageContract(ContractOrigin.None)

    /**
     * Three detail actions share this method, each with its own origin: None for
     * onDownloadDocument, DriversList for onClose and Beneficiaries for onReview.
     */
    private fun manageContract(origin: ContractOrigin) {
        // The elvis returns from manageContract before the coordinator is built, so with no open
        // contract nothing is pushed.
        val coordinator = ContractManagementCoordinator(contractId ?: return, origin, null, router, this, tracker)
        router.push(coordinator)
        // Started only once it is on the router; the termination and proofs coordinators follow
        // the same order.
        coordinator.start()
    }

    /**
     * Each way out of contract management pops it, while choosing a product there does nothing.
     */
    override fun onInsuranceBack(from: ContractManagementCoordinator) = router.goBack()

    override fun onDriversBack(from: ContractManagementCoordinator) = router.goBack()

    override fun onBack(from: ContractManagementCoordinator) = router.goBack()

    override fun onExclusionBack(from: ContractManagementCoordinator) = router.goBack()

    override fun onProductSelectedFrom(product: InsuranceProduct, from: ContractManagementCoordinator) {}

    override fun onInvitationDone(from: ContractManagementCoordinator) = router.goBack()

    /**
     * Sharing here and refreshing below do nothing.
     */
    override fun onContractShared(contract: ContractWithDeclaration, from: ContractDetailBaseViewModel) {}

    override fun onRefresh(from: ContractDetailBaseViewModel) {}

    /** The contract's payment methods: its bank details screen. */
    override fun onEdit(contractDetailViewModel: ContractDetailBaseViewModel) {
        // With no open contract, no bank details screen opens.
        val contractId = contractId ?: return
        // The remote side reads the contracts api and the local side uses the database's house
        // dao.
        val repository = BankDetailsRepositoryImpl(BankDetailsRemoteDataSource(melrovikApi.transport.contractsApi()),
            BankDetailsLocalDataSource(appDatabase.getHouseDao()))
        // The view model gets this coordinator, which answers its onStart, onStop and onCleared.
        router.push(BankDetailsFragment.create(BankDetailsViewModel(contractId, repository, this), tracker))
    }

    /** Adding an IBAN and changing it both run the bank details update. */
    override fun onStart(from: BankDetailsViewModelBase) = updateBankDetails()

    override fun onStop(from: BankDetailsViewModelBase) = updateBankDetails()

    /**
     * Leaving bank details pops its screen.
     */
    override fun onCleared(from: BankDetailsViewModelBase) = router.goBack()

    private fun updateBankDetails() {
        // The coordinator is only pushed here; its listener calls, onBankDetailsUpdated and
        // onBankDetailsDismissed, each pop it.
        router.push(SydeTecCoordinator(contractId ?: return, router, this, tracker))
    }

    override fun onBankDetailsUpdated(from: SydeTecCoordinator) = router.goBack()

    override fun onBankDetailsDismissed(from: SydeTecCoordinator) = router.goBack()

    override fun onDelete(from: ContractDetailBaseViewModel) {
        val contractId = contractId ?: return
        // A new ContractUseCase is built on each call from the local and remote contract sources
        // and the services availability use case.
        val contractUseCase = ContractUseCase(contractLocalDataSource = contractLocalDataSource,
            contractRemoteDataSource = contractRemoteDataSource, servicesAvailabilityUseCase = servicesAvailabilityUseCase)
        // Pushes the contract view model built by ContractDetailsFactory for the open contract,
        // with this coordinator as its listener.
        router.push(ContractDetailsFactory().createContractViewModel(contractId, appDatabase, melrovikApi, contractDocumentsUseCase,
            contractUseCase, servicesAvailabilityRepository, this, tracker))
    }

    /**
     * Back from the document choice screen pops it.
     */
    override fun goBack(from: TalneToBaseViewModel) = router.goBack()

    override fun openDocument(type: ContractDocumentType, source: DocumentPresentation, from: TalneToBaseViewModel) {
        // The two presentation kinds each carry a documentUrl that may be null, and the url is
        // taken the same way from either one.
        val url = when (source) {
            is DocumentPresentation.OnlineDocument -> source.documentUrl
            is DocumentPresentation.CustomDocumentPresentation -> source.documentUrl
        }
        // Without a url, the CertificatePresenter flow opens for the open contract. If no contract
        // is open, the method returns with nothing pushed. In both cases the document screen below
        // is skipped.
        if (url == null) {
            router.push(CertificatePresenter(contractId ?: return, type, router, tracker, this))
            return
        }
        // With a url, the document screen opens that url for the given type.
        router.push(DocumentScreenFactory().create(context, type, url, this, tracker))
    }

    /** The memo of a car contract whose driving licence is refused or not yet checked: the locked car certificate flow. */
    override fun openLockedDocument(type: ContractDocumentType, source: DocumentPresentation, from: TalneToBaseViewModel) {
        // The locked flow gets its own listener, which pops it both when it finishes and when it
        // aborts.
        val listener = object : LockedCarCertificateCoordinator.NordaZaListener {
            override fun onFinished(from: LockedCarCertificateCoordinator) = router.goBack()

            override fun onAborted(from: LockedCarCertificateCoordinator) = router.goBack()
        }
        // The listener is built first, but with no open contract the return comes before any push.
        router.push(LockedCarCertificateCoordinator(router, contractId ?: return, listener, tracker))
    }

    override fun openRequestSent(from: TalneToBaseViewModel) {}

    /**
     * The end of the certificate flow and each document presenter callback pop one screen.
     */
    override fun onFinished(from: CertificatePresenter) = router.goBack()

    override fun onSourceSelected(from: DocumentPresenter) = router.goBack()

    override fun onSourceRemoved(from: DocumentPresenter) = router.goBack()

    override fun onBack(from: ContractDetailBaseViewModel) = router.goBack()

    override fun onWarranties(from: ContractDetailBaseViewModel) {
        // Warranties are built by AssistanceFactory for the open contract, with this coordinator
        // as navigation; without an open contract nothing opens.
        val contractId = contractId ?: return
        router.push(AssistanceFactory.createAssistance(contractId, melrovikApi.transport.contractsApi(), appDatabase, this,
            contractLocalDataSource, servicesAvailabilityRepository, contractDocumentsUseCase, tracker))
    }

    /**
     * Closing the warranties pops them; the document and formula requests below do nothing here.
     */
    override fun onWarrantiesClosed(contractId: String) = router.goBack()

    override fun onContractDocumentRequested(documentUrl: String, contractId: String) {}

    override fun onFormulaChangeRequested(contractId: String) {}

    /** A car contract's drivers. */
    override fun onClose(contractDetailViewModel: ContractDetailBaseViewModel) = manageContract(ContractOrigin.DriversList)

    /** Terminating the contract. */
    override fun onSendContract(contract: ContractWithDeclaration?, contractDetailViewModel: ContractDetailBaseViewModel) {
        // Termination takes its id from the contract passed in, not from contractId; a null
        // contract opens nothing.
        contract ?: return
        // The contract type is derived by toContractType from the same contract, and the origin
        // marks the flow as started from a contract.
        val coordinator = EvdaVoCoordinator(EvdaVoContext(contract.contract.contractId, contract.toContractType()),
            EvdaVoCoordinator.TerminationOrigin.Contract, router, tracker, this)
        router.push(coordinator)
        // Started after the push, as in manageContract.
        coordinator.start()
    }

    /**
     * Close pops the termination, while the attachment, upload and retry callbacks do nothing
     * here.
     */
    override fun onCloseRequested(from: EvdaVoCoordinator) = router.goBack()

    override fun onAttachmentAdded(from: EvdaVoCoordinator) {}

    override fun onUploadDismissed(from: EvdaVoCoordinator) {}

    override fun onRetryRequested(from: EvdaVoCoordinator) {}

    override fun onUploadFinished(from: EvdaVoCoordinator) {}

    /** The termination sent, its confirmation page takes the termination's place. */
    override fun onConfirmationRequested(ctConfirmationContext: CTConfirmationContext, from: EvdaVoCoordinator) {
        // Popping first means that back from the confirmation page skips the termination and lands
        // on the screen below it.
        router.goBack()
        // ConfirmationPresenter gets this coordinator as its navigation, so its close and
        // openConfirmation calls come back here.
        router.push(EvdaVoConfirmationFragment.newInstance(ConfirmationPresenter(ctConfirmationContext, QuoteViewDataMapper(context), this), tracker))
    }

    /** The termination's confirmation left, the contract's detail opens again, as the contract now stands. */
    override fun close(from: ConfirmationContract) {
        // Read before any pop, so with no open contract nothing is popped.
        val contractId = contractId ?: return
        // Example: with list, detail and confirmation on the stack, two pops leave only the list,
        // and navigateToContract then pushes a new detail for the same id.
        router.goBack()
        router.goBack()
        navigateToContract(contractId, null)
    }

    /**
     * The transfer date plays no part here; this ends the same way close does.
     */
    override fun openConfirmation(transferDate: LocalDate, from: ConfirmationContract) = close(from)

    override fun onRetry(contractDetailViewModel: ContractDetailBaseViewModel) {
        val contractId = contractId ?: return
        // The proofs are filtered to the open contract only, and the coordinator is pushed and
        // then started, as in manageContract.
        val coordinator = WalletProofsCoordinator(ProofsFilter(contract = ContractFilter.OneContract(contractId)), router)
        router.push(coordinator)
        coordinator.start()
    }

    /** A home contract's household members. */
    override fun onReview(contractDetailViewModel: ContractDetailBaseViewModel) = manageContract(ContractOrigin.Beneficiaries)
}
