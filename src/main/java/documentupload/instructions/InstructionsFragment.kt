/*
 * Shows the document upload instructions screen: create hands in a presenter and a tracker, the
 * content is drawn from the presenter's view data, and the primary button opens an attachment
 * picker whose successful result goes to the presenter. The picker is built lazily and bound in
 * onCreate, so create must set both fields before onCreate runs.
 */
package documentupload.instructions

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import analytics.EventHandler
import attachment.picker.AttachmentPicker
import dialog.MessageDialogBuilder
import app.documentupload4.DocumentLannoRenPresenter
import app.filepicker.ImagePickerResult
import app.filepicker.PickerListeners
import app.filepicker.ScanResultListener
import ui.fragment.BaseFragment
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tracking2.TrackerView
import fr.melrovik.app.R

class InstructionsFragment : BaseFragment() {
    private var viewModel: DocumentLannoRenPresenter? = null
    private var tracker: EventHandler? = null
    /**
     * It is first accessed in onCreate, so it takes whatever tracker create has set by then.
     */
    private val imagePicker by lazy { AttachmentPicker(tracker) }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        (MessageDialogBuilder()
                .setColor(R.color.neroWhite)
                .setSecondIcon(R.drawable.ic_close_black_24dp)
                .setShowSecondButton(false)
                .setTextRes(viewModel?.getViewData()?.title ?: R.string.documentupload_default_title)
                .build(navigationContext))

    /**
     * Every read calls onDone on the presenter, then keeps the left action from propagating.
     */
    override val leftPropagation: PropagationMode
        get() {
            viewModel?.onDone()
            return PropagationMode.NoPropagation
        }

    @Composable
    override fun FragmentContent() {
        // An instance not built through create has no presenter, so it draws nothing.
        val viewModel = viewModel ?: return
        // Keyed on Unit, the view is tracked once when this content enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) { tracker?.track(TrackerView.documentLannoRen()) }
        ContentPage(
            viewModel.getViewData(),
            onPrimaryClick = { openImagePicker("") { viewModel.onImagePicked(it) } },
            onTemplateClick = { viewModel.onUrlClicked(it) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imagePicker.bindToFragment(this)
    }

    /**
     * Failures reach onError only when one is given; with the default null they are dropped.
     */
    private fun openImagePicker(
        documentType: String,
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: (ImagePickerResult) -> Unit
    ) {
        imagePicker.launchAttachmentPicker(
            documentType,
            childFragmentManager,
            object : ScanResultListener {
                override fun onResult(result: Result<ImagePickerResult>) {
                    result.onSuccess { onSuccess(it) }
                        .onFailure { if (onError != null) onError(it) }
                }

                override fun onCancel() = PickerListeners.cancel(this)
            }
        )
    }

    companion object {
        fun create(
            viewModel: DocumentLannoRenPresenter,
            tracker: EventHandler,
        ) = InstructionsFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
        }
    }
}
