/*
 * Shows a document-upload instruction screen in Compose, with a modal help sheet, and passes
 * picked images to the presenter. The Factory injects the presenter, tracker and navigation
 * options before the fragment is created. onCreate then builds the attachment picker lazily and
 * binds it. The main content opens the picker, and its result goes through pickDocument's listener
 * to presenter.onImagePicked. A retry action opens the help sheet, whose buttons open the
 * learn-more URL or hide the sheet. The first composition registers a back-press condition so
 * BottomSheetBackPressHandler can act on the current sheet state.
 */
package documentupload.instructions

import androidx.compose.material.ModalBottomSheetState as SheetState
import androidx.compose.material.ModalBottomSheetValue as SheetValue
import androidx.compose.material.rememberModalBottomSheetState
import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import analytics.EventHandler
import lannoren.DocumentLannoRenHelpViewData
import lannoren.DocumentLannoRenViewData
import app.documentupload4.DocumentUploadAttachmentPresenter
import app.filepicker.ImagePickerResult
import app.filepicker.PickerListeners
import app.filepicker.ScanResultListener
import compose.showModalBottomSheetContainer
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import attachment.picker.AttachmentPicker
import dialog.MessageDialogBuilder
import fr.melrovik.app.base.BackPressable
import fr.melrovik.app.base.BottomSheetBackPressHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment

class DocumentLannoRenFragment : BaseFragment(), BackPressable, BackPressedListener {

    /**
     * Set only by Factory.create. When it is null, FragmentContent draws nothing and the
     * navigation callbacks skip the presenter.
     */
    private var viewModel: DocumentUploadAttachmentPresenter? = null
    private var tracker: EventHandler? = null
    /**
     * Evaluated on first access, which is fragmentViewModel.bindToFragment in onCreate. The picker
     * therefore captures whatever tracker was set by then.
     */
    private val viewModelDelegate = lazy { createFragmentViewModel(this) }
    /**
     * Differs from the data class defaults: this field shows only the close button (showClose
     * true, showBack false), while NavigationOptions() would show both.
     */
    private var navigationOptions: NavigationOptions = NavigationOptions(showClose = true, showBack = false)
    /**
     * Filled during the first composition with a lambda that holds that composition's sheet state
     * and scope. It stays null until then.
     */
    private var backCallback: (() -> Boolean)? = null

    data class NavigationOptions(
        val showClose: Boolean = true,
        val showBack: Boolean = true
    )

    private val fragmentViewModel: AttachmentPicker by viewModelDelegate

    /**
     * Wraps the picker's callback interface in plain lambdas. onError is optional, so failures are
     * dropped when no handler is passed, as openImagePicker does.
     */
    private fun pickDocument(
        attachmentType: String,
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: ((ImagePickerResult) -> Unit),
    ) {
        val listener = object : ScanResultListener {
            override fun onResult(result: Result<ImagePickerResult>) {
                // getOrThrow cannot throw here because success was just checked. On failure this
                // branch is skipped and only the exceptionOrNull branch below runs.
                if (result.isSuccess) {
                    onSuccess(result.getOrThrow())
                }
                result.exceptionOrNull()?.let { onError?.invoke(it) }
            }

            override fun onCancel() = PickerListeners.cancel(this)
        }
        fragmentViewModel.launchAttachmentPicker(attachmentType, childFragmentManager, listener)
    }

    @Composable
    override fun FragmentContent() {

        // Returning early leaves the composable empty rather than failing when the presenter was
        // never injected.
        val presenter = viewModel ?: return
        val viewData = presenter.getViewData()
        val coroutineScope = rememberCoroutineScope()
        // skipHalfExpanded makes the sheet go straight from hidden to fully expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = SheetValue.Hidden,
            skipHalfExpanded = true
        )

        // Track view and register back handler
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.DocUpLoadInstruction())
            setBackPressCondition { handleAction(sheetState, coroutineScope) }
        }

        // Track sheet state changes
        LaunchedEffect(sheetState.isVisible) {
            if (sheetState.isVisible) {
                tracker?.track(TrackerView.Doc_Upload_Instructions_Help_ModalSheet())
            }
        }

        showModalBottomSheetContainer(
            sheetContent = {
                val help = viewData.help
                if (help == null) {
                    // Gives the sheet a 1 dp placeholder when the view data carries no help
                    // section.
                    Spacer(modifier = Modifier.height(1.dp))
                } else {
                    LearnMoreContent(
                        viewData = help,
                        onLearnMoreClick = {
                            onSheetItemClick(presenter, help)
                        },
                        onUnderstoodClick = {
                            hideSheet(coroutineScope, sheetState)
                        }
                    )
                }
            },
            sheetState = sheetState,
            true,
            content = {
                ContentPage(
                    viewData = viewData,
                    onClick = {
                        openImagePicker(viewData, presenter)
                    },
                    onRetry = {
                        showSheet(coroutineScope, sheetState)
                    }
                )
            }
        )
    }

    /**
     * hide is a suspend call, so it runs in the composition's coroutine scope and does not block
     * the click handler.
     */
    private fun hideSheet(
        coroutineScope: CoroutineScope,
        sheetState: SheetState
    ) {
        coroutineScope.launch {
            sheetState.hide()
        }
    }

    private fun openImagePicker(
        viewData: DocumentLannoRenViewData,
        presenter: DocumentUploadAttachmentPresenter
    ) {
        pickDocument(
            attachmentType = viewData.documentType.code,
            onSuccess = { onImagePicked(presenter, it) }
        )
    }

    private fun onImagePicked(
        presenter: DocumentUploadAttachmentPresenter,
        imagePickerResult: ImagePickerResult
    ) {
        presenter.onImagePicked(imagePickerResult)
    }

    private fun onSheetItemClick(
        presenter: DocumentUploadAttachmentPresenter,
        help: DocumentLannoRenHelpViewData
    ) {
        tracker?.track(ClickEvent.DocLannoRenLearnMore())
        presenter.onUrlClicked(url = help.learnMoreUrl)
    }

    /**
     * Same pattern as hideSheet, used by the content's onRetry to open the help sheet.
     */
    private fun showSheet(
        coroutineScope: CoroutineScope,
        sheetState: SheetState
    ) {
        coroutineScope.launch {
            sheetState.show()
        }
    }

    /**
     * The fragment, sheet state and scope are all passed to the shared handler, which decides the
     * result of a back press.
     */
    fun handleAction(sheetState: SheetState, coroutineScope: CoroutineScope): Boolean {
        return BottomSheetBackPressHandler.handleBackPress(
            this,
            sheetState,
            coroutineScope
        )
    }

    /**
     * Each read of this property calls presenter.onRetry and returns NoPropagation, so the center
     * navigation action is not passed any further.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onRetry()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Same pattern as centerPropagation, with presenter.onBack for the left action.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getBackPressCondition(): (() -> Boolean)? = backCallback

    fun setBackPressCondition(condition: (() -> Boolean)?) {
        backCallback = condition
    }

    /**
     * Notifies the presenter and returns false for every back event, whatever the pop strategy.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.onBack()
        return false
    }

    override fun isEnabled(): Boolean = BottomSheetBackPressHandler.isBackPressAllowed(this)

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // Falls back to a string resource when the presenter or its document name is missing.
        val documentName =
            viewModel?.getViewData()?.documentName ?: getString(2131953983)

        // The first button follows showBack and the second follows showClose. With the default
        // field value, only the second button is shown.
        return MessageDialogBuilder()
            .setShowFirstButton(navigationOptions.showBack)
            .setShowSecondButton(navigationOptions.showClose)
            .setColor(2131099820)
            .setSecondIcon(2131231321)
            .setFirstIcon(2131231320)
            .setText(documentName)
            .build(navigationContext)
    }

    companion object Factory {
        /**
         * Fields are set inside apply before the instance is returned, so they are in place before
         * the fragment reaches onCreate.
         */
        fun create(
            viewModel: DocumentUploadAttachmentPresenter,
            navigationOptions: NavigationOptions,
            tracker: EventHandler
        ): DocumentLannoRenFragment {
            return DocumentLannoRenFragment().apply {
                this.viewModel = viewModel
                this.navigationOptions = navigationOptions
                this.tracker = tracker
            }
        }

        private fun createFragmentViewModel(
            fragment: DocumentLannoRenFragment,
        ): AttachmentPicker {
            return AttachmentPicker(
                tracker = fragment.tracker
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to fragmentViewModel, so the AttachmentPicker is built here
        // with the tracker injected by create.
        fragmentViewModel.bindToFragment(this)
    }
}
