/*
 * Hosts a Compose screen for uploading a single document, driven by a DocumentUploadActions view
 * model whose state is collected and rendered by PageScaffold. The fragment is built through
 * newInstance, which sets the view model, navigation options and tracker after construction;
 * without a view model the content renders nothing. Each click handler first sends the matching
 * tracker event from the current view data, then calls the view model. File picks go through
 * AttachmentPicker, bound in onCreate, and results return through DialogCallback, which forwards
 * successes and shows an error dialog for failures other than cancellation.
 */
package app.documentupload2

import android.content.Context
import android.os.Bundle
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.R
import app.dialog2.DialogSpec
import app.documentupload3.DocumentUploadActions
import app.filepicker.ImagePickerError
import app.filepicker.ImagePickerResult
import app.filepicker.ScanResultListener
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.wallet.documentupload.WDocumentUploadViewState
import attachment.picker.AttachmentPicker
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment

class WDocumentUploadFragment : BaseFragment() {
    private var viewModel: DocumentUploadActions? = null
    private var navigationOptions: NavigationOptions? = null
    private val attachmentPicker by lazy { AttachmentPicker() }
    private var tracker: EventHandler? = null

    /**
     * title is a string resource id passed to setTextRes, and showQuit decides whether the bar's
     * second button is shown.
     */
    data class NavigationOptions(val title: Int, val showQuit: Boolean)

    @Composable
    override fun FragmentContent() {
        val viewModel = this.viewModel ?: return
        val viewState = viewModel.state.collectAsState()

        /**
         * Keyed on Unit, this effect runs once when the content enters composition, so the
         * screen-view event is sent once per entry rather than on every state change.
         */
        LaunchedEffect(Unit) {
            viewState.value.viewData.trackerView?.let { event ->
                tracker?.track(event)
            }
        }

        // The footer button validates (or skips), the empty card picks a file, the uploaded card
        // opens it, and its status row retries or removes it.
        PageScaffold.render(
            viewState.value,
            onFirst = { onContinueClicked(viewModel, viewState) },
            onSecond = { onUploadClicked(viewState) },
            onThird = { viewModel.onViewDocument() },
            onFourth = { onReplayClicked(viewModel, viewState) },
            onFifth = { onDeleteClicked(viewModel, viewState) },
        )
    }

    /**
     * The center action picks a file to upload here, and NoPropagation keeps the event from being
     * passed on.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        // Each read of this property opens the picker as a side effect, so reading it is the same
        // as pressing the center action.
        showDocumentDialog()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * With no navigation options this returns null; otherwise the first button is always hidden.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle? =
        navigationOptions?.let {
            MessageDialogBuilder()
                .setShowFirstButton(false)
                .setShowSecondButton(it.showQuit)
                .setTextRes(it.title)
                .build(navigationContext)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Accessing the lazy picker here creates it and binds it to this fragment before any click
        // can launch it.
        attachmentPicker.bindToFragment(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null view model is skipped.
        viewModel?.onCleared()
    }

    private fun unwrapViewState(stateData: State<WDocumentUploadViewState>) =
        stateData.value

    /**
     * The tracker event is read from the state at click time and sent before the view model acts;
     * a null event or tracker sends nothing.
     */
    private fun onContinueClicked(viewModel: DocumentUploadActions, viewState: State<WDocumentUploadViewState>) {
        unwrapViewState(viewState).viewData.validateTrackerClick?.let { event ->
            tracker?.track(event)
        }
        viewModel.onBack()
    }

    private fun onDeleteClicked(viewModel: DocumentUploadActions, viewState: State<WDocumentUploadViewState>) {
        unwrapViewState(viewState).viewData.cancelTrackerClick?.let { event ->
            tracker?.track(event)
        }
        viewModel.onReset()
    }

    private fun onReplayClicked(viewModel: DocumentUploadActions, viewState: State<WDocumentUploadViewState>) {
        unwrapViewState(viewState).viewData.retryTrackerClick?.let { event ->
            tracker?.track(event)
        }
        viewModel.onRetryUpload()
    }

    private fun onUploadClicked(viewState: State<WDocumentUploadViewState>) {
        unwrapViewState(viewState).viewData.uploadTrackerClick?.let { event ->
            tracker?.track(event)
        }
        showDocumentDialog()
    }

    private fun showDocumentDialog() {
        // Without a view model no picker opens; documentKey selects the attachment type, and the
        // callback keeps the actions it was given.
        val viewModel = viewModel ?: return
        val callback = DialogCallback(viewModel)
        attachmentPicker.launchAttachmentPicker(
            attachmentType = viewModel.documentKey,
            fragmentManager = childFragmentManager,
            listener = callback
        )
    }

    private fun showErrorDialog() {
        // When the fragment has no context, no dialog is shown.
        context?.let {
            DialogSpec.ErrorSpec(
                title = it.getString(R.string.document_upload_error_general_title),
                message = it.getString(R.string.document_upload_error_general_message),
            ).build(it).showSafely(childFragmentManager, it)
        }
    }

    private inner class DialogCallback(private val actions: DocumentUploadActions) :
        ScanResultListener {

        /**
         * A successful result passes the picked image to the view model. A failure with
         * ImagePickerError.Cancelled is ignored, while any other exception, for example an I/O
         * error, shows the general error dialog.
         */
        override fun onResult(result: Result<ImagePickerResult>) {
            if (result.isSuccess) {
                actions.onImageSelected(result.getOrThrow())
            }
            // A cancelled pick is not reported to the user
            result.exceptionOrNull()?.also { error ->
                when (error) {
                    is ImagePickerError.Cancelled -> {}
                    else -> showErrorDialog()
                }
            }
        }

        /**
         * A cancelled pick is not reported to the user.
         */
        override fun onCancel() {}
    }

    companion object {
        fun newInstance(
            viewModel: DocumentUploadActions,
            navigationOptions: NavigationOptions? = null,
            tracker: EventHandler?
        ) =
            WDocumentUploadFragment().apply {
                // These fields are plain properties assigned after the constructor runs, not taken
                // from the fragment's arguments.
                this.viewModel = viewModel
                this.navigationOptions = navigationOptions
                this.tracker = tracker
            }
    }
}
