/*
 * Coordinates the claim documents screen: it builds the documents fragment from an Origin through
 * a use case factory, then acts as that fragment's navigation. From there it opens an
 * upload-source picker, a category choice dialog or a document preview dialog through the router.
 * Injection runs in init, before the lazy fragment can be created, so the fragment and the dialogs
 * can read injected dependencies. In standalone mode start pushes the fragment itself; in
 * withNavigation mode a host takes it from getFragment. Picked results go back to the view model's
 * callbacks after the router pops or dismisses the screen that produced them.
 */
package claim.documentupload

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.cards.ClaimDocumentsFragment
import app.claim.additionalchoice.AdditionalChoiceNavigation
import app.claim.additionalchoice.AdditionalChoiceViewModel
import app.claim.additionalchoice.CategoryChoiceFactory
import app.claim.document.getTitleRes
import app.claim.entity.ClaimEntity
import app.nortavik.ClaimDocumentsViewModelBase
import app.claims.viewdata.ContractInfo
import app.database.AppDatabase
import app.dialog2.DialogController
import app.documentpicker.DocumentPicker
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import app.documents.viewer.DocumentViewerInjector
import app.filepicker.ImagePickerResult
import app.fragment.nav.wrapFragment
import navigation.FlowController
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import navigation.Router
import app.fragment.nav.FragmentWrappers
import app.proof.ContractRemoteDataSource
import app.lanrofen.listener.ReusableFileListener
import app.repository.ServicesAvailabilityRepository
import app.repository.UserRepository
import app.upload4.UploadScheduler
import claim.documents.ClaimDocumentsUploadPresenter
import claim.model.DamageCause
import claim.model.DocumentType
import claim.upload.UploadUseCaseFactory
import claims.documents.ClaimDocumentUploadType
import connectivity.ConnectivityLocalDataSource
import analytics.EventHandler
import documents.viewer.DocumentPresenter
import fr.melrovik.app.App
import fr.melrovik.app.commons.contract.ContractType
import javax.inject.Inject

class ClaimDocumentCoordinator(
    override var router: Router,
    private val navigation: NavigationMode,
    private val origin: Origin,
    private val listener: ClaimDocumentListener?,
    private val tracker: EventHandler
) : DocumentPicker, ReusableFileListener, ContractFlow {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var imageResultHandler: ContractRemoteDataSource

    @Inject
    lateinit var fileUploadScheduler: UploadScheduler

    @Inject
    lateinit var permissionManager: ConnectivityLocalDataSource

    @Inject
    lateinit var claimRepository: ServicesAvailabilityRepository

    /**
     * Injection must run here, before any lateinit field is read; createFragment and the dialogs
     * read context and repositories, and reading them earlier would throw
     * UninitializedPropertyAccessException.
     */
    init {
        App.component()
            .inject(this)
    }

    /**
     * Holds child coordinators, such as the upload presenter, while they are on the router stack.
     */
    override val children: MutableList<ListItem> = mutableListOf()

    /**
     * In standalone mode the router's own fragment is returned, not the documents fragment; in
     * withNavigation mode the first read here creates the documents fragment.
     */
    override fun getFragment(): Fragment = when (navigation) {
        NavigationMode.standalone -> router.fragment
        NavigationMode.withNavigation -> fragment
    }

    /**
     * Lazy so that createFragment runs only after injection in init and at most once. Both start
     * and getFragment then share the same instance.
     */
    private val fragmentLazy = lazy {
        createFragment()
    }

    /**
     * Without the JvmName, this private getter would compile to getFragment() and clash with the
     * overridden getFragment on the JVM.
     */
    @get:JvmName("documentsFragment")
    private val fragment: Fragment
        get() = fragmentLazy.value

    /**
     * Choosing a source closes whatever the router currently presents.
     */
    override fun onSourceSelected(from: DocumentPresenter) {
        router.dismiss()
    }

    override fun onSourceRemoved(from: DocumentPresenter) {
    }

    override fun pickUploadDocument(
        category: DocumentType,
        onUploadDocumentPicked: (result: ImagePickerResult, documentCategory: DocumentType) -> Unit,
        from: ClaimDocumentsViewModelBase
    ) {
        // The contract variant picks the ContractType: Car maps to Car and Housing maps to Mrh.
        // Because this when is an expression with no else branch, a new ContractInfo subtype would
        // stop it compiling until it is mapped here.
        val presenter = ClaimDocumentsUploadPresenter(router,
            ClaimDocumentsUploadPresenter.ClaimDocumentsUploadOrigin(
                category,
                when (origin.contractType) {
                    is ContractInfo.Car -> ContractType.Car
                    is ContractInfo.Housing -> ContractType.Mrh
                }
            ),
            object : ClaimDocumentsUploadPresenter.Listener {
                override fun onDocumentPicked(
                    imagePickerResult: ImagePickerResult,
                    documentCategory: DocumentType,
                    from: ClaimDocumentsUploadPresenter
                ) {
                    // Popping first takes the picker screen off the stack before the view model
                    // handles the picked file and its category.
                    router.pop(true)
                    onUploadDocumentPicked(imagePickerResult, documentCategory)
                }

                override fun onClose(from: ClaimDocumentsUploadPresenter) {
                    router.pop(true)
                }
            }, tracker)

        // Registered as a child before the push so the onRemoved removal always has a matching
        // entry.
        attachCoordinator(presenter)
        router.push(presenter, onRemoved = { detachCoordinator(presenter) })
        // start runs after the push, so the presenter is already on the router when it begins.
        presenter.start()
    }

    override fun pickCategory(
        categories: List<DocumentType>,
        onCategoryPicked: (category: DocumentType) -> Unit,
        from: ClaimDocumentsViewModelBase
    ) {
        // Choosing a category and backing out both dismiss the dialog; only a choice reaches
        // onCategoryPicked.
        val screen =
            CategoryChoiceFactory.create(categories, object : AdditionalChoiceNavigation {
                override fun onCategoryChosen(category: DocumentType, from: AdditionalChoiceViewModel) {
                    router.dismiss()
                    onCategoryPicked(category)
                }

                override fun onBack(from: AdditionalChoiceViewModel) {
                    router.dismiss()
                }
            }, tracker)

        // The dialog hosts its own FlowController with the wrapped screen as root, so navigation
        // inside it stays apart from the main router stack.
        val controller = DialogController(context = context)
            .apply {
                setDialogType(DialogController.DialogType.NavigationType(FlowController()
                    .apply { setRoot(screen.wrapFragment(), false) }
                    .navigationController))
            }

        router.showDialog(controller)
    }

    override fun previewDocument(previewUrl: String, category: DocumentType, from: ClaimDocumentsViewModelBase) {
        // getTitleRes may give null; the preview toolbar then has no title.
        showPreviewDialog(previewUrl, category.getTitleRes())
    }

    override fun openCamera(from: ClaimDocumentsViewModelBase) {
        listener?.onFlowClosed(this)
    }

    override fun openGallery(from: ClaimDocumentsViewModelBase) {
        listener?.onDocumentsSubmitted(
            origin.claimEntity.id,
            origin.contractType.contractId,
            origin.claimEntity.nature,
            this
        )
    }

    override fun start() {
        when (navigation) {
            // Only standalone mode pushes the fragment itself. In withNavigation mode the host
            // obtains it through getFragment().
            NavigationMode.standalone -> router.push(FragmentWrappers.wrapFragment(fragment))

            NavigationMode.withNavigation -> Unit // noop
        }
    }

    /**
     * Builds a viewer that resolves the URL itself, with a quit button and no back button. Both
     * listener callbacks dismiss the dialog, and a null title stays null because run is skipped by
     * the safe call.
     */
    private fun showPreviewDialog(url: String, @StringRes title: Int?) {
        val screen = DocumentViewerInjector()
            .createScreen(
                DocumentSource.Resolve(url),
                ToolbarData(
                    title = title?.run(context::getString),
                    hasBackButton = false,
                    hasQuitButton = true
                ),
                object : ReusableFileListener {
                    override fun onSourceSelected(from: DocumentPresenter) {
                        router.dismiss()
                    }

                    override fun onSourceRemoved(from: DocumentPresenter) {
                        router.dismiss()
                    }
                }, null)

        val controller = DialogController(context = context)
            .apply {
                setDialogType(DialogController.DialogType.NavigationType(FlowController()
                    .apply { setRoot(screen.wrapFragment(), false) }
                    .navigationController))
            }

        router.showDialog(controller)
    }

    /**
     * uploadType follows the Origin subtype, Dashboard to Dashboard and Declaration to
     * Declaration. The coordinator is passed as navigation, so the fragment's picker and preview
     * calls come back to the overrides above.
     */
    private fun createFragment(): ClaimDocumentsFragment = UploadUseCaseFactory.createUseCase(
        profileRepository = profileRepository,
        appDatabase = appDatabase,
        tracker = tracker,
        claimEntity = origin.claimEntity,
        contractType = origin.contractType,
        navigation = this,
        uploadType = when (origin) {
            is Origin.Dashboard -> ClaimDocumentUploadType.Dashboard
            is Origin.Declaration -> ClaimDocumentUploadType.Declaration
        },
        fileUploadScheduler = fileUploadScheduler
    )

    /**
     * Records where the flow started. Both variants carry the same claim and contract and differ
     * only in the upload type chosen in createFragment.
     */
    sealed class Origin {
        abstract val claimEntity: ClaimEntity
        abstract val contractType: ContractInfo

        data class Dashboard(
            override val claimEntity: ClaimEntity,
            override val contractType: ContractInfo
        ) : Origin()

        data class Declaration(
            override val claimEntity: ClaimEntity,
            override val contractType: ContractInfo
        ) : Origin()
    }

    /**
     * Callbacks to the owner of this flow; the listener is nullable, and when it is null these
     * calls are skipped.
     */
    interface ClaimDocumentListener {
        fun onFlowClosed(from: ClaimDocumentCoordinator)

        fun onDocumentsSubmitted(
            claimId: String,
            contractId: String,
            nature: DamageCause,
            from: ClaimDocumentCoordinator
        )
    }
}
