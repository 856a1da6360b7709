/*
 * Shows the upload verification screen for a picked file and sends its button and navigation-bar
 * actions to a VerificationNavigation, tracking each one with the file's MIME type. Dependencies
 * are set only through create, so every member is nullable. On first composition the fragment
 * picks its outcome event from whether the import hit the size limit. It stores that event so back
 * and close can report it. Back, close and confirm also clear a ClaimTracker's choice.
 */
package documents.upload.verification

import analytics.EventHandler
import analytics.TrackingEvent
import app.housing2.AnalyticsParam.AnalyticsKey
import app.housing2.AnalyticsParam.StringParam
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.filepicker.ImagePickerResult
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.tracking3.ClaimTracker
import android.content.Context
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class UploadVerificationFragment : BaseFragment() {

    private var viewModel: UploadVerificationViewModel? = null
    private var navigation: VerificationNavigation? = null
    private var imagePickerResult: ImagePickerResult? = null
    private var tracker: EventHandler? = null
    private var outcome: TrackerView? = null

    companion object {
        fun create(
            viewModel: UploadVerificationViewModel,
            navigation: VerificationNavigation,
            imagePickerResult: ImagePickerResult,
            tracker: EventHandler,
        ) = UploadVerificationFragment().apply {
            this.viewModel = viewModel
            this.navigation = navigation
            this.imagePickerResult = imagePickerResult
            this.tracker = tracker
            viewModel.attachLifecycleOwner(lifecycleOwner = this)
        }
    }

    @Composable
    override fun FragmentContent() {
        // A fragment built without create has no view model and composes nothing.
        val viewModel = viewModel ?: return

        // Keyed on Unit, so it runs once per entry into composition, and it reads the state's
        // current value rather than the collected one.
        LaunchedEffect(Unit) {
            val eventOutCome = when (viewModel.state.value.file) {
                is ImportResult.SizeLimitReached -> TrackerView.sizeLimitReached()
                else -> TrackerView.verification()
            }
            tracker?.track(eventOutCome)
            // Back and close skip tracking until this has run.
            outcome = eventOutCome
        }

        val uiState by viewModel.state.collectAsState()

        UploadVerificationScreen(
            viewState = uiState,
            onClickRetry = {
                navigation?.onConfirmed(fragment = this@UploadVerificationFragment)

                if (viewModel.state.value.file is ImportResult.SizeLimitReached) {
                    // Confirm on the size-limit screen is tracked as its own event. Either confirm
                    // event resets the choice.
                    trackAndReset(ClickEvent.sizeLimitConfirmClicked(), true)
                } else {
                    trackAndReset(ClickEvent.confirmClicked(), true)
                }
            },
            onClickSend = {
                imagePickerResult?.let { pickerResult ->
                    trackAndReset(ClickEvent.attachmentValidated(), resetChoice = false)
                    // Tracks first and keeps the choice, then hands on the picked file and the
                    // view model's attachment type.
                    navigation?.onAttachmentPicked(this@UploadVerificationFragment, pickerResult, viewModel.attachmentType)
                }
            },
            onClickClose = {
                navigation?.onCancelled(fragment = this@UploadVerificationFragment)
                trackAndReset(ClickEvent.cancelClicked(), resetChoice = false)
            },
        )
    }

    /**
     * Reading this property performs the back action: it tracks, reports a cancellation and stops
     * propagation, so every read has side effects.
     */
    override val leftPropagation: PropagationMode get() {
        outcome?.let { trackAndReset(ClickEvent.backPressed(it), resetChoice = true) }

        navigation?.onCancelled(fragment = this)
        return PropagationMode.NoPropagation
    }

    /**
     * Close from the bar is reported as a dismissal, unlike the close button, which reports
     * onCancelled.
     */
    override val centerPropagation: PropagationMode get() {
        outcome?.let { trackAndReset(ClickEvent.closeClicked(it), resetChoice = true) }

        navigation?.onDismissed(fragment = this)
        return PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // Falls back to a generic validation string when there is no view model or no title.
        val title = viewModel?.state?.value?.viewData?.title ?: getString(R.string.alertDialogMessageValidate)

        return MessageDialogBuilder().setText(title).build(navigationContext)
    }

    private fun trackAndReset(trackable: TrackingEvent, resetChoice: Boolean) {
        // Nothing is tracked when no picker result was set.
        val pickerResult = imagePickerResult ?: return
        val mimeType = pickerResult.imagePickerData.mimeType ?: "unknown"

        tracker?.track(
            trackable,
            StringParam(key = AnalyticsKey.MimeType, value = mimeType),
        )

        // Only a ClaimTracker has a choice to clear. Other trackers are left as they are.
        if (resetChoice) (tracker as? ClaimTracker)?.choice = null
    }

}
