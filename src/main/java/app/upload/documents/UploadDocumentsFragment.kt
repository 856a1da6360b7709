/*
 * Shows the post-subscription document upload screen and turns its user actions into calls on an
 * UploadDocumentsActions view model. Factory.create supplies the view model, dialog helper,
 * tracker and step groups state. The view reports attachment, add and continue clicks back through
 * the listener interface, and the fragment answers each with tracking, a view-model call or a
 * confirm dialog. View-model state and errors are observed only between resume and pause, and each
 * new state is rendered together with the step groups state.
 */
package app.upload.documents

import android.content.Context
import analytics.EventHandler
import app.confirm.ConfirmDialogs
import app.confirm.ConfirmDialogs.ConfirmCase
import app.databinding.PSUploadDocumentsBindingBase
import app.filepicker.ImagePickerResult
import app.housing2.SubscriptionType
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.upload9.UploadDocumentsActions
import androidx.lifecycle.Observer
import app.dialog2.ButtonSpec.ButtonClickListener
import contract.attachment.AttachmentType
import dialog.MessageDialogBuilder
import documentupload.DocumentUploadCoordinator
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.PSUploadDocumentsView
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ps.upload.PSUploadDocumentsViewState
import stepgroups.StepGroupsViewState
import ui.fragment.BaseBindingFragment
import java.util.Date

class UploadDocumentsFragment : BaseBindingFragment<PSUploadDocumentsBindingBase>(), PSUploadDocumentsView.UploadDocumentsListener, BackPressedListener {

    /**
     * viewModel, tracker and uploadDialog are set only by Factory.create. Each use goes through
     * ?., so on a fragment built any other way those calls are skipped silently.
     */
    private var viewModel: UploadDocumentsActions? = null
    private var tracker: EventHandler? = null
    private var uploadDialog: ConfirmDialogs? = null
    /**
     * Passed unchanged to every render call, and may stay null.
     */
    private var stepGroupsViewState: StepGroupsViewState? = null

    override fun getLayoutResId(): Int = Layout.resId

    /**
     * Finishes an upload by passing the raw type string, the picked image and the resolved
     * attachment type to the view model.
     */
    private fun onAttachmentUploaded(attachmentType: String, uploadCompletionImagePickerData: ImagePickerResult, attachment: AttachmentType?) {
        viewModel?.uploadAttachment(attachmentType, uploadCompletionImagePickerData, attachment)
    }

    /**
     * Runs when submitDocuments reports a limit date and user id. It shows a confirm-next dialog
     * whose button sends the view model back.
     */
    private fun onDatePicked(limitDate: Date, userId: Int) {
        uploadDialog?.show(requireContext(), ConfirmCase.ConfirmNextCase(object : ButtonClickListener {
            override fun onClick() {
                viewModel?.goBack()
            }

        }, limitDate, userId), dialogHost())
    }

    /**
     * Called from onViewResumed. onViewPaused calls stopObserving, so resuming again does not stack
     * observers.
     */
    private fun observeViewModel() {
        viewModel?.observeState(this@UploadDocumentsFragment, Observer { viewState ->
            renderState(viewState)
        })
        viewModel?.observeErrors(this@UploadDocumentsFragment, Observer { throwable ->
            showUploadError(throwable)
        })
    }

    private fun renderState(state: PSUploadDocumentsViewState) {
        binding.documentsView.render(state, stepGroupsViewState)
    }

    /**
     * The throwable is not shown; every error produces the same generic message in an error
     * dialog.
     */
    private fun showUploadError(throwable: Throwable) {
        uploadDialog?.show(requireContext(), ConfirmCase.ErrorCase(getString(R.string.error_something_went_wrong), null), dialogHost())
    }

    override fun initViews() {
        // Lets the view report attachment, add and continue clicks to this fragment.
        binding.documentsView.listener = this
        onSetup()
    }

    private fun onSetup() {}

    private fun detachView() {
        viewModel?.stopObserving(this)
    }

    /**
     * Pairs with onViewResumed, so the observers added there are removed before the next resume
     * adds them again.
     */
    override fun onViewPaused() = detachView()

    /**
     * Reading this value also calls closeScreen on the view model, so each call closes it again.
     */
    override val centerPropagation get() = PropagationMode.NoPropagation.also { viewModel?.closeScreen() }

    /**
     * Tracks the screen on every resume, not just the first, and then starts observing again.
     */
    override fun onViewResumed() {
        tracker?.track(TrackerView.FACTORY.uploadDocumentsScreen())
        observeViewModel()
    }

    override fun onAttachmentSelected(attachmentType: String) {
        // Turns the view's string into an AttachmentType before starting a full post-subscription
        // workflow. The raw string is still kept for the later upload call.
        val attachment = AttachmentType.fromValue(attachmentType)
        viewModel?.startWorkflow(DocumentUploadCoordinator.WorkflowState.Full(attachment, SubscriptionType.PostSubscription)
        ) { result, type -> onAttachmentUploaded(attachmentType, result, type) }
    }

    override fun onAddClicked(from: PSUploadDocumentsView) {
        tracker?.track(ClickEvent.uploadDocumentsSubmit())
        // The confirm dialog appears only if submitDocuments invokes this callback.
        viewModel?.submitDocuments { limitDate, userId ->
            onDatePicked(limitDate, userId)
        }
    }

    override fun onContinueClicked(from: PSUploadDocumentsView) {
        tracker?.track(ClickEvent.uploadDocumentsNextStep())
        viewModel?.openNextStep()
    }

    /**
     * Returns false for every pop strategy and does not touch the view model.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?) = false

    /**
     * Builds the bar style from a message dialog with the success text and both buttons hidden,
     * using the navigation context rather than the fragment's own.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle = MessageDialogBuilder()
        .setTextRes(R.string.ps_success_message)
        .setShowFirstButton(false)
        .setShowSecondButton(false)
        .build(navigationContext)

    companion object Factory {

        private val TAG = UploadDocumentsFragment::class.java.simpleName

        // Only place the dependencies are supplied; a null stepGroupsViewState is passed on to
        // rendering as is.
        fun create(
            viewModel: UploadDocumentsActions,
            uploadDocumentsDialog: ConfirmDialogs,
            tracker: EventHandler,
            stepGroupsViewState: StepGroupsViewState?
        ): UploadDocumentsFragment {
            val fragment = UploadDocumentsFragment()
            fragment.viewModel = viewModel
            fragment.uploadDialog = uploadDocumentsDialog
            fragment.tracker = tracker
            fragment.stepGroupsViewState = stepGroupsViewState
            return fragment
        }
    }

    // Holds the layout resource of this screen.
    private object Layout {
        val resId = R.layout.fragment_p_s_upload_documents
    }
}
