/*
 * Coordinates the document-upload part of a subscription contract. It picks the first screen from
 * the contract's proofs, then reacts to callbacks from the upload view model, the contact
 * coordinator and redirection events. Each callback becomes an InternalWorkflow value routed
 * through handleWorkflow, which opens help, a contact flow or a document-upload dialog through the
 * shared Router. Child coordinators are attached before they are shown, and the router callbacks
 * pass them to navigateTo. Completion and back navigation are reported to the optional
 * FlowListener.
 */
package app.upload6

import android.content.Context
import androidx.fragment.app.Fragment
import app.dialog10.PopupFragment
import app.dialog2.DialogController
import app.fragment.nav.wrapFragment
import app.di2.ServiceEndpoint
import app.feed.needhelp.ContactCoordinator
import app.filepicker.ImagePickerResult
import app.network.client.AlohomoraClientHolder
import app.redirection.RedirectionDirection
import app.repository.UserRepository as ProfileRepository
import app.tabs.DeeplinkHandler
import stepgroups.StepGroupsViewState
import app.upload.callbacks.UploadListener
import app.upload9.UploadDocumentsActions
import app.upload9.UploadDocumentsViewModel
import app.deeplink.Deeplink
import app.ui.subscription.SubscriptionFlowFactory
import analytics.EventHandler
import contract.attachment.AttachmentType
import contract.flow.ContractScreenFactory as ContactScreenFactory
import documentupload.DocumentUploadCoordinator
import fr.melrovik.app.App
import javax.inject.Inject
import local2.StatisticsLocalDataSource2
import navigation.Router
import coordinator.ContractFlow
import coordinator.ListItem
import coordinator.NavigationMode
import navigation.direction.NavigationDirectionListener
import navigation.source.NavigationSource
import quotes.SubscriptionContract
import flow.FlowFactory
import navigation.FlowController

/**
 * listener, deeplinkListener and uploadDocumentsStepGroupsViewState may be null; the listeners are
 * called with ?., so a missing one simply drops the event.
 */
class DocumentsFlowCoordinator(
    override val router: Router,
    private val contract: SubscriptionContract,
    private val listener: FlowListener?,
    private val deeplinkListener: DeeplinkHandler?,
    private val tracker: EventHandler,
    private val uploadDocumentsStepGroupsViewState: StepGroupsViewState?
) : ContractFlow,
    NavigationDirectionListener,
    UploadListener,
    ContactCoordinator.Listener {

    @Inject
    lateinit var serviceEndpoint : ServiceEndpoint

    @Inject
    lateinit var context : Context

    @Inject
    lateinit var profileRepository : ProfileRepository

    @Inject
    lateinit var statisticsLocalDataSource : StatisticsLocalDataSource2

    @Inject
    lateinit var melrovikApi : AlohomoraClientHolder

    /**
     * Fills the lateinit fields above. Reading any of them before this call throws
     * UninitializedPropertyAccessException, so nothing that uses them may run earlier in
     * construction.
     */
    init {
        App.component().inject(this)
    }

    /**
     * States this coordinator can switch to. DocumentUpload carries the upload state plus the
     * callback that receives the picked image; NeedHelp carries the contact context.
     */
    private sealed class InternalWorkflow {
        object Onboarding : InternalWorkflow()

        data class DocumentUpload(
            val workflow: DocumentUploadCoordinator.WorkflowState,
            val requestUploadCompletion: (ImagePickerResult, AttachmentType?) -> Unit
        ) : InternalWorkflow()

        data class NeedHelp(
            val context: ContactScreenFactory.ContextType
        ) : InternalWorkflow()

        object Closed : InternalWorkflow()
    }

    interface FlowListener {
        fun onFlowCompleted(from: DocumentsFlowCoordinator)
    }

    private companion object {
        val TAG: String = DocumentsFlowCoordinator::class.java.simpleName
    }

    /**
     * Backing store for children; the getter returns this same list, so changes made through
     * children land here.
     */
    private val destinations =  mutableListOf<ListItem>()

    override val children: MutableList<ListItem>
        get() = destinations

    override fun start() {

    }

    /**
     * Built on the first getFragment call and reused afterwards. A contract with an empty proofs
     * list gets the FlowFactory screen; any other contract gets the subscription flow screen built
     * from the injected dependencies.
     */
    private val initialFragment: Fragment by lazy {
        when{
            contract.proofs.isEmpty() -> FlowFactory.create(this, tracker)
            else -> SubscriptionFlowFactory(
                serviceEndpoint,
                context,
                profileRepository,
                statisticsLocalDataSource,
                melrovikApi
            ).create(contract, this, tracker, uploadDocumentsStepGroupsViewState)
        }
    }

    override fun getFragment(): Fragment
        = initialFragment

    /**
     * pushDestination hands an item to attachCoordinator and navigateTo hands it to
     * detachCoordinator; the router callbacks below call navigateTo.
     */
    fun navigateTo(item : ListItem) = detachCoordinator(item)

    fun popAll() = router.popAll()

    fun pushDestination(item : ListItem) = attachCoordinator(item)

    /**
     * Single dispatch point for every workflow state; callbacks build a state and route it here
     * instead of opening screens themselves.
     */
    private fun handleWorkflow(internalWorkflow: InternalWorkflow) {
        when(internalWorkflow) {
            InternalWorkflow.Onboarding -> showOnboarding()
            is InternalWorkflow.NeedHelp -> startFlow(internalWorkflow.context)
            InternalWorkflow.Closed -> showHelp()
            is InternalWorkflow.DocumentUpload -> {
                startDocumentUpload(internalWorkflow.workflow, internalWorkflow.requestUploadCompletion)
            }
        }
    }

    private fun startDocumentUpload(
        workflow: DocumentUploadCoordinator.WorkflowState,
        requestUploadCompletion: (ImagePickerResult, AttachmentType?) -> Unit
    ) {
        // Both exits of the Navigation object close the upload screen with router.pop. On a picked
        // image, the result and attachment type first go to requestUploadCompletion, so the caller
        // receives them before the pop.
        val documentUploadCoordinator = DocumentUploadCoordinator(
            FlowController(),
            tracker,
            workflow,
            object : DocumentUploadCoordinator.Navigation {
                override fun onFinish(from: DocumentUploadCoordinator) {
                    router.pop()

                }

                override fun onImagePicked(
                    from: DocumentUploadCoordinator,
                    imagePickerResult: ImagePickerResult,
                    attachment: AttachmentType?
                ) {
                    requestUploadCompletion(imagePickerResult, attachment)
                    router.pop()

                }
            }
        )

        // The coordinator is attached, started and then shown inside a dialog; the lambda given to
        // present passes it to navigateTo.
        val dialogController = DialogController(context)
        dialogController.setDialogType(DialogController.DialogType.NavigationType(documentUploadCoordinator))

        pushDestination(documentUploadCoordinator)
        documentUploadCoordinator.start()
        router.present(dialogController) { navigateTo(documentUploadCoordinator) }
    }

    /**
     * In the Upload context the contact coordinator runs standalone with its own FlowController
     * inside a dialog. In the Contract context it shares this router, is pushed in withNavigation
     * mode and is started right after the push.
     */
    private fun startFlow(contextType: ContactScreenFactory.ContextType) = when (contextType) {
        ContactScreenFactory.ContextType.Upload -> {
            val coordinator = ContactCoordinator(
                FlowController(),
                NavigationMode.standalone,
                contextType,
                contract.contractType,
                this,
                tracker,
                contract
            )
            pushDestination(coordinator)
            val dialogController  = DialogController(context)
            // In the Upload case the coordinator is started from the dialog's DismissListener,
            // which PopupFragment calls once the dialog has animated in, not right after being pushed.
            dialogController.setDialogType(DialogController.DialogType.NavigationType(coordinator, object: PopupFragment.DismissListener{
                override fun onDismiss() {
                    coordinator.start()
                }
            }))
            router.present(dialogController) { navigateTo(coordinator) }
        }
        ContactScreenFactory.ContextType.Contract -> {
            val coordinator = ContactCoordinator(
                router,
                NavigationMode.withNavigation,
                contextType,
                contract.contractType,
                this,
                tracker,
                contract
            )
            pushDestination(coordinator)
            router.push(coordinator, true) { navigateTo(coordinator) }
            coordinator.start()
        }
    }

    private fun showHelp() {
        val fragment = FlowFactory.create(this, tracker)
        router.present(wrapFragment(fragment))
    }

    private fun showOnboarding() {
        val fragment = SubscriptionFlowFactory(
            serviceEndpoint,
            context,
            profileRepository,
            statisticsLocalDataSource,
            melrovikApi
        ).create(contract, this, tracker, uploadDocumentsStepGroupsViewState)
        router.present(wrapFragment(fragment))
    }

    /**
     *  UploadListener Implementation
     * */

    override fun onStarted(from: UploadDocumentsViewModel) = handleWorkflow(InternalWorkflow.Closed)

    /**
     * A cancelled upload opens the contact flow in its Upload, dialog-based form.
     */
    override fun onCancelled(from: UploadDocumentsViewModel) = handleWorkflow(InternalWorkflow.NeedHelp(ContactScreenFactory.ContextType.Upload))

    override fun onContactRequested(from: ContactCoordinator) {
        // Pops first, then asks for the chat deeplink; without a deeplink handler only the pop
        // happens.
        router.pop()
        deeplinkListener?.handleDeeplink(Deeplink.Chat)
    }

    override fun startUpload(
        workflow: DocumentUploadCoordinator.WorkflowState,
        requestUploadCompletion: (ImagePickerResult, AttachmentType?) -> Unit,
        from: UploadDocumentsActions
    ) {
        handleWorkflow(InternalWorkflow.DocumentUpload(workflow, requestUploadCompletion))
    }

    override fun onCompleted(from: UploadDocumentsViewModel) {
        // Upload completion and back navigation end the flow the same way, by reporting this
        // coordinator to the optional listener.
        listener?.onFlowCompleted(this)
    }

    /**
     *  NavigationDirectionListener Implementation
     * */

    override fun navigateBack(from: NavigationSource) {
        listener?.onFlowCompleted(this)
    }

    /**
     *  ContactCoordinatorListener Implementation
     * */

    override fun onDismissed(from: ContactCoordinator) {
        // Removes the contact screen, then presents the FlowFactory screen, the same one onStarted
        // leads to.
        router.pop()
        handleWorkflow(InternalWorkflow.Closed)
    }

    override fun onFinished(from: ContactCoordinator) {
        // Only re-enables back navigation; nothing is popped and the listener is not told.
        router.setBackEnabled(true)
    }

    override fun navigate(directionType: RedirectionDirection, from: NavigationSource) {
        // Help stays inside this coordinator as a Contract-context contact flow. Every other
        // direction is forwarded as a deeplink and is dropped when no deeplink handler was given.
        when(directionType) {
            RedirectionDirection.New -> deeplinkListener?.handleDeeplink(Deeplink.TelbeVik())
            RedirectionDirection.Documents -> deeplinkListener?.handleDeeplink(Deeplink.Wallet())
            RedirectionDirection.Help -> handleWorkflow(InternalWorkflow.NeedHelp(ContactScreenFactory.ContextType.Contract))
            RedirectionDirection.Home -> deeplinkListener?.handleDeeplink(Deeplink.Feeds)
        }

    }

}
