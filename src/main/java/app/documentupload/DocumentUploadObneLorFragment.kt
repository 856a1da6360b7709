/*
 * Shows a Compose choice list of document-upload options from a BaseChoiceViewModel and reports
 * screen views and clicks to an EventHandler. The fragment has to be built through create, which
 * injects the view model and tracker and makes the fragment the view model's lifecycle owner.
 * Picking an item logs a click carrying the item's tracking value, then hands the item's next step
 * to the view model. Going back disposes the view model and stops back propagation.
 */
package app.documentupload

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.choice.BaseChoiceViewModel
import app.choice.ui.ChoiceList
import app.housing2.AnalyticsParam
import app.navigation5.PropagationPolicy.PropagationMode
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import document.upload.DocumentUploadObneLorItem as ObneLorItem
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class DocumentUploadObneLorFragment : BaseFragment() {

    //region Fields

    private var viewModel : BaseChoiceViewModel? = null

    private var tracker: EventHandler? = null

    //endregion

    //region Companion object

    companion object {

        fun create(viewModel: BaseChoiceViewModel, tracker: EventHandler)
                :DocumentUploadObneLorFragment = DocumentUploadObneLorFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                 viewModel.attachLifecycleOwner(this)
        }
    }

    //endregion


    //region Compose content

    @Composable
    override fun FragmentContent() {
        // Fields are only set by create, so a fragment rebuilt by the system through its default
        // constructor has a null model and renders nothing here.
        val model = viewModel ?: return

        // Keyed on Unit, so the view event is sent once when this content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.documentUploadObneLorView())
        }

        val state = model.buildChoiceState()

        ChoiceList(
            viewData = state,
            onChoiceClick = { onDocumentSelected(model, it) }
        )
    }

    private fun onDocumentSelected(viewModel: BaseChoiceViewModel, it: ObneLorItem) {
        tracker?.track(
            ClickEvent.documentUploadChoiceClick(),
            AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, it.trackingValue)
        )
        // Tracking runs before the step so the click is recorded even if the step navigates away.
        viewModel.performStep(it.nextStep)
    }
    //endregion

    override val backPropagation: PropagationMode get() {
        // Reading this property disposes the view model, so each time back handling queries it
        // counts as leaving the screen.
        viewModel?.dispose()
        return PropagationMode.NoPropagation
    }

    /**
     * The help dialog shows only its second button, with the upload help text.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
                .setShowFirstButton(false)
                .setShowSecondButton(true)
                .setTextRes(R.string.document_upload_help_text)
                .build(navigationContext)
}
