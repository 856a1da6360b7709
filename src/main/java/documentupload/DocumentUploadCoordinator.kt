/*
 * Runs a document-upload flow by choosing which screen to push onto a Router and reacting to the
 * callbacks those screens send back. start() branches on the WorkflowState given at construction.
 * An already-picked image goes straight to verification. A Full state asks AttachmentSpecFactory
 * for the first ContextualStep and passes it to handleStep, which maps each step kind to a screen
 * builder. Screen callbacks then feed a new step into handleStep, pop or dismiss the router, or
 * hand control to the optional Navigation. currentStep, set once in start(), lets handleStep and
 * onCancelled tell the first step from later ones.
 */
package documentupload

import android.content.Context
import androidx.fragment.app.Fragment
import app.attachment.spec.AttachmentSpecFactory
import app.attachment.spec.ContextualStep
import app.choice.BaseChoiceViewModel
import app.choice.factory.ObneLorFactory
import app.contract.flow3.NordaZaContract
import app.dialog2.DialogController
import app.document.upload.DocumentUploadInstructionType
import app.documentlist.DocumentUploadTemplateFragment
import app.documentupload4.DocumentUploadAttachmentView
import app.documents.viewer.DocumentViewerInjector
import app.documentviewer.DocumentSource
import app.documentviewer.ToolbarData
import app.filepicker.ImagePickerResult
import app.helpers.openUrl
import app.housing2.CertificateRequestType
import app.housing2.ContractType2
import app.housing2.SubscriptionType
import app.flow.steps.StepListener
import app.navbar.factory.NavBarFactory
import app.navigation11.NavigationFactory
import app.partner.navigation.PartnerNavigationListener
import app.partnership.presentation.PartnershipPresentationNavBarConfiguration as NavBarConfiguration
import app.partnership.presentation.PartnershipContext
import app.picker.AttachmentListener
import app.lanrofen.listener.ReusableFileListener
import app.screen.ScreenSource
import app.tracking3.ClaimTracker
import browser.PageListener
import contract.attachment.AttachmentType
import analytics.EventHandler
import coordinator.ContractFlow
import coordinator.ListItem
import documents.upload.verification.UploadVerificationFragment
import documents.upload.verification.UploadVerificationFragmentFactory
import documents.upload.verification.VerificationNavigation
import documents.lannoren.DocumentLannoRenFactory
import documents.viewer.DocumentPresenter
import documentupload.instructions.DocumentLannoRenFragment
import fr.melrovik.app.App
import fr.melrovik.app.R
import navigation.FlowController
import navigation.Router
import javax.inject.Inject

/**
 * navigation is nullable, so every callback that only delegates to it does nothing when it is
 * null; the coordinator passes itself as the listener to each screen it builds.
 */
class DocumentUploadCoordinator(
    override val router: Router,
    private val tracker: EventHandler,
    private val workflow: WorkflowState,
    private val navigation: Navigation?,
) : ContractFlow,
    StepListener,
    PageListener,
    AttachmentListener,
    VerificationNavigation,
    PartnerNavigationListener {

    /**
     * The host's exit points from the flow: onFinish ends it, and onImagePicked forwards an image
     * confirmed on the verification screen together with its attachment type, which can be null
     * when the flow began from AlreadyPicked.
     */
    interface Navigation {

        fun onFinish(from: DocumentUploadCoordinator)
        fun onImagePicked(
            from: DocumentUploadCoordinator,
            imagePickerResult: ImagePickerResult,
            attachment: AttachmentType?,
        )
    }

    init {
        // Injection runs in init, so the lateinit context is set before start() or any screen
        // builder reads it; reading it earlier would throw UninitializedPropertyAccessException.
        App.component().inject(this)
    }

    @Inject lateinit var context: Context

    /**
     * Nothing in this class adds to this list; items() returns it as is.
     */
    override val children: MutableList<ListItem> = mutableListOf()

    /**
     * Holds the first step resolved in start() and stays null for AlreadyPicked; handleStep
     * compares incoming steps with it to set showBack, and onCancelled checks whether it is an
     * InstructionStep.
     */
    private var currentStep: ContextualStep? = null

    /**
     * AlreadyPicked skips step resolution entirely, while Full carries what is needed to resolve
     * and track steps; a null documentUploadReason is later treated as CertificateRequestType.New.
     */
    sealed class WorkflowState {
        data class AlreadyPicked(
            val imagePickerResult: ImagePickerResult,
            val attachment: AttachmentType?,
        ) : WorkflowState()

        data class Full(
            val attachment: AttachmentType,
            val origin: SubscriptionType,
            val quoteProduct: ContractType2? = null,
            val documentUploadReason: CertificateRequestType? = null
        ) : WorkflowState()
    }

    /**
     * Per-screen parameter bundles, each consumed by exactly one open* method; only the
     * verification bundle has nullable origin and reason because it can be built from an
     * AlreadyPicked state.
     */
    private sealed class InternalWorkflow {
        data class DocumentUploadVerification(
            val documentUploadInstructionType: DocumentUploadInstructionType? = null,
            val attachment: AttachmentType?,
            val origin: SubscriptionType? = null,
            val quoteProduct: ContractType2? = null,
            val documentUploadReason: CertificateRequestType? = null,
            val imagePickerResult: ImagePickerResult,
        ) : InternalWorkflow()

        data class DocumentUploadObneLor(
            val obneLor: ContextualStep.ObneLorStep,
            val attachment: AttachmentType,
            val origin: SubscriptionType,
            val quoteProduct: ContractType2?,
            val documentUploadReason: CertificateRequestType
        ) : InternalWorkflow()


        data class DocumentUploadTemplate(
            val template: ContextualStep.TemplateStep,
            val attachment: AttachmentType,
            val origin: SubscriptionType,
            val quoteProduct: ContractType2?,
            val documentUploadReason: CertificateRequestType,
            val showBack: Boolean
        ) : InternalWorkflow()

        data class DocumentLannoRen(
            val documentUploadInstructionType: DocumentUploadInstructionType,
            val attachment: AttachmentType,
            val origin: SubscriptionType,
            val quoteProduct: ContractType2?,
            val documentUploadReason: CertificateRequestType,
            val showBack: Boolean
        ) : InternalWorkflow()
    }

    /**
     * Builds the tracking data for the current origin, product, attachment and reason, then pushes
     * the choice screen created for the ObneLor step.
     */
    private fun openObneLor(internalWorkflow: InternalWorkflow.DocumentUploadObneLor) {
        val data = ClaimTracker(
            tracker = tracker,
            origin = internalWorkflow.origin,
            product = internalWorkflow.quoteProduct,
            attachmentType = internalWorkflow.attachment,
            reason = internalWorkflow.documentUploadReason
        )

        val fragment = ObneLorFactory.create(
            internalWorkflow.obneLor,
            this,
            data,
        )

        router().push(fragment)
    }

    /**
     * Same tracking data plus the instruction type; showBack is passed as the second navigation
     * option so only steps after the first get a back control.
     */
    private fun openInstructions(internalWorkflow: InternalWorkflow.DocumentLannoRen) {
        val data = ClaimTracker(
            tracker = tracker,
            origin = internalWorkflow.origin,
            product = internalWorkflow.quoteProduct,
            attachmentType = internalWorkflow.attachment,
            instructionType = internalWorkflow.documentUploadInstructionType,
            reason = internalWorkflow.documentUploadReason
        )

        val fragment = DocumentLannoRenFactory.create(
            internalWorkflow.documentUploadInstructionType,
            internalWorkflow.attachment,
            data,
            context,
            DocumentLannoRenFragment.NavigationOptions(true, internalWorkflow.showBack),
            this
        )

        router().push(fragment)
    }

    /**
     * The template's own type is recorded in the tracking data so events can be told apart per
     * template.
     */
    private fun openTemplate(internalWorkflow: InternalWorkflow.DocumentUploadTemplate) {
        val templateType = internalWorkflow.template
        val data = ClaimTracker(
            tracker = tracker,
            origin = internalWorkflow.origin,
            product = internalWorkflow.quoteProduct,
            attachmentType = internalWorkflow.attachment,
            templateType = templateType.type,
            reason = internalWorkflow.documentUploadReason
        )

        val fragment = NavigationFactory.createNavigation(
            templateType,
            data,
            DocumentUploadTemplateFragment.NavigationOptions(true, internalWorkflow.showBack),
            context,
            this
        )

        router().push(fragment)
    }

    /**
     * The image path is pulled out of the picker result and passed next to the full result;
     * origin, product and reason may be null here when coming from AlreadyPicked.
     */
    private fun openVerification(internalWorkflow: InternalWorkflow.DocumentUploadVerification) {
        val data = ClaimTracker(
            tracker = tracker,
            origin = internalWorkflow.origin,
            product = internalWorkflow.quoteProduct,
            attachmentType = internalWorkflow.attachment,
            instructionType = internalWorkflow.documentUploadInstructionType,
            reason = internalWorkflow.documentUploadReason
        )

        val fragment = UploadVerificationFragmentFactory.create(
            internalWorkflow.documentUploadInstructionType,
            internalWorkflow.attachment,
            internalWorkflow.imagePickerResult.imagePickerData.imagePath,
            this,
            internalWorkflow.imagePickerResult,
            context,
            data
        )

        router().push(fragment)
    }

    fun items(): List<ListItem> {
        return children
    }

    /**
     * Wraps a document viewer for the url in a FlowController used as the root of a presented
     * dialog; the toolbar has a quit button but no back button, and both source callbacks close
     * the dialog with dismiss(true).
     */
    private fun showLinkSheet(title: Int, url: String) {
        val fragment = DocumentViewerInjector().createScreen(
            source = DocumentSource.Resolve(url),
            toolbarData = ToolbarData(context.getString(title), hasBackButton = false, hasQuitButton = true),
            navigation = object : ReusableFileListener {
                override fun onSourceSelected(from: DocumentPresenter) {
                    router().dismiss(true)
                }

                override fun onSourceRemoved(from: DocumentPresenter) {
                    router().dismiss(true)
                }
            },
            tracker = null,
        )

        val dialogFragment = DialogController(context).apply {
            val controller = FlowController()
            controller.setRootFragment(fragment)

            setDialogType(DialogController.DialogType.NavigationType(controller.navigationController))
        }

        router().present(dialogFragment)
    }

    fun router(): Router {
        return router
    }

    /**
     * The local val shadows the property so the when can smart-cast it; the AlreadyPicked branch
     * returns early after opening verification.
     */
    override fun start() {

        when (val workflow = workflow) {
            is WorkflowState.AlreadyPicked -> {
                openVerification(
                    InternalWorkflow.DocumentUploadVerification(
                        attachment = workflow.attachment,
                        imagePickerResult = workflow.imagePickerResult
                    )
                )

                return
            }

            is WorkflowState.Full -> {}
        }

        // Reached only for Full, so this never throws; it smart-casts the property for the lines
        // below.
        require(workflow is WorkflowState.Full)

        val specFactory = AttachmentSpecFactory(context.resources)
        val step = specFactory.specFor(workflow.attachment)

        // Stored before handleStep so the first step compares equal to itself: a first
        // TemplateStep gets showBack false, while a different step arriving later through onStep
        // gets true.
        currentStep = step

        handleStep(step)
    }

    /**
     * Resolves one step into a screen; both step listener callbacks and start() come through here.
     */
    private fun handleStep(step: ContextualStep) {

        //we need the full to be able to move to the next step
        val workflow = workflow as? WorkflowState.Full ?: return

        // A Full state without a reason is handled as a new certificate request, e.g. Full(reason
        // = null) yields CertificateRequestType.New.
        val reason = workflow.documentUploadReason ?: CertificateRequestType.New

        when (step) {

            is ContextualStep.ObneLorStep -> {
                openObneLor(
                    InternalWorkflow.DocumentUploadObneLor(
                        step,
                        workflow.attachment,
                        workflow.origin,
                        workflow.quoteProduct,
                        reason
                    )
                )
            }

            is ContextualStep.TemplateStep -> {
                openTemplate(
                    InternalWorkflow.DocumentUploadTemplate(
                        step,
                        workflow.attachment,
                        workflow.origin,
                        workflow.quoteProduct,
                        reason,
                        step != currentStep
                    )
                )
            }

            is ContextualStep.InstructionStep -> {
                openInstructions(
                    InternalWorkflow.DocumentLannoRen(
                        step.type,
                        workflow.attachment,
                        workflow.origin,
                        workflow.quoteProduct,
                        reason,
                        step != currentStep
                    )
                )
            }

            is ContextualStep.EmptyStep -> {
                // An EmptyStep has no upload screen, so the partner navigation bar is shown
                // instead.
                showPartnerDialog()
            }
        }
    }

    /**
     * Used after the verification screen is confirmed or dismissed: an AlreadyPicked flow hands
     * control to the host, a Full flow pops back one screen.
     */
    private fun handleBack() {
        when (val workflow = workflow) {
            is WorkflowState.AlreadyPicked -> {
                navigation?.onFinish(this)
            }

            is WorkflowState.Full -> {
                router().pop()
            }
        }
    }

    fun fragmentHost(): Fragment {
        return router().host()
    }
    
    /**
     * Step changes from a choice view model and from a screen source both go to the same
     * resolution path.
     */
    override fun onStepChanged(step: ContextualStep, from: BaseChoiceViewModel) {
        handleStep(step)
    }
    
    override fun onStep(step: ContextualStep, from: ScreenSource) {
        handleStep(step)
    }
    
    /**
     * Verification opened from the attachment view: with a Full state, origin, product and reason
     * are copied, and a missing reason becomes New; with AlreadyPicked all three stay null.
     */
    override fun onAttachmentPicked(
        from: DocumentUploadAttachmentView,
        imagePickerResult: ImagePickerResult,
        attachment: AttachmentType,
        instructionType: DocumentUploadInstructionType
    ) {
        val workflow = workflow as? WorkflowState.Full
        
        val verificationWorkflow = InternalWorkflow.DocumentUploadVerification(
            documentUploadInstructionType = instructionType,
            attachment = attachment,
            origin = workflow?.origin,
            quoteProduct = workflow?.quoteProduct,
            documentUploadReason = workflow?.let { it.documentUploadReason ?: CertificateRequestType.New },
            imagePickerResult = imagePickerResult
        )
        
        openVerification(verificationWorkflow)
    }
    
    /**
     * The image confirmed on the verification screen leaves the flow through the host rather than
     * being handled here.
     */
    override fun onAttachmentPicked(
        from: UploadVerificationFragment, 
        imagePickerResult: ImagePickerResult, 
        attachment: AttachmentType?
    ) {
        navigation?.onImagePicked(this, imagePickerResult, attachment)
    }
    
    /**
     * If the first step was an instruction screen, cancelling ends the whole flow; otherwise it
     * pops back to the previous screen.
     */
    override fun onCancelled(from: DocumentUploadAttachmentView) {
        if (currentStep is ContextualStep.InstructionStep)
            navigation?.onFinish(this)
        else
            router().pop()
    }
    
    /**
     * Cancelling verification always ends the flow, unlike onDismissed, which depends on the
     * workflow state.
     */
    override fun onCancelled(fragment: UploadVerificationFragment) {
        navigation?.onFinish(this)
    }
    
    /**
     * Retry is handled by ending the flow and leaving it to the host.
     */
    override fun onRetry(from: DocumentUploadAttachmentView) {
        navigation?.onFinish(this)
    }
    
    /**
     * Confirm and dismiss share the same exit logic in handleBack.
     */
    override fun onConfirmed(fragment: UploadVerificationFragment) {
        handleBack()
    }
    
    override fun onDismissed(fragment: UploadVerificationFragment) {
        handleBack()
    }
    
    override fun onStepStarted(from: BaseChoiceViewModel) {
        navigation?.onFinish(this)
    }
    
    /**
     * A finished page pops one screen, while a started page ends the whole flow through the host.
     */
    override fun onPageFinished(from: ScreenSource) {
        router().pop()
    }
    
    override fun onPageStarted(from: ScreenSource) {
        navigation?.onFinish(this)
    }
    
    /**
     * Links requested by a screen source open in the in-app document viewer dialog.
     */
    override fun onLoadUrl(from: ScreenSource, url: String, title: Int) {
        showLinkSheet(title, url)
    }
    
    /**
     * Links from the attachment view go to the context's openUrl helper instead of the in-app
     * sheet.
     */
    override fun onUrlReceived(from: DocumentUploadAttachmentView, url: String) {
        context.openUrl(url)
    }

    /**
     * Closing the partner bar pops it; opening the partner ends the flow through the host.
     */
    override fun onClosePartner(from: NordaZaContract) {
        router().pop()
    }

    override fun onOpenPartner(from: NordaZaContract) {
        navigation?.onFinish(this)
    }

    override fun onPartnerContext(partnerContext: PartnershipContext, from: NordaZaContract) {
        context.openUrl("https://certimat.fr/prescripteurs?partner=YOUR_PARTNER_ID")
    }

    /**
     * The partner bar is pushed onto the router, not presented as a dialog, with back and close
     * buttons; its close, open and context callbacks come back to this coordinator.
     */
    private fun showPartnerDialog() {
        val configuration = NavBarConfiguration(
            title = R.string.certimat_partnership_title,
            hasBackButton = true,
            hasCloseButton = true,
            backgroundColor = R.color.partner_background
        )

        val partner = NavBarFactory.createNavBar(
            context = PartnershipContext.Certimat,
            navBarConfiguration = configuration,
            tracker = this.tracker,
            navigation = this
        )

        router.push(partner)
    }
}
