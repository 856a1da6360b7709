/*
 * Shows a Compose screen of document choices driven by a view model's uiState flow, and reports
 * clicks to an optional event handler. The fragment gets its view model and tracker only through
 * the companion create, which also attaches the fragment to the view model; otherwise both stay
 * null and the content draws nothing. Selections are tracked first and then handed to the view
 * model. Every back path (toolbar, system back, dialog confirm and dismiss) ends in the view
 * model's onBackPressed. A separate collector on the view lifecycle registers or unregisters the
 * fragment as the loading flag changes.
 */
package app.talneto

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.contracts.entity.ContractDocumentType
import app.dialog7.ConfirmDialog
import app.document.choice.ButtonModes
import app.document.choice.Document2 as Document
import app.document.choice.TalneToViewState
import app.document.choice.DocumentPresentation
import app.housing2.AnalyticsParam
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import contracts.documents.codes.toBackendCode
import dialog.MessageDialogBuilder
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment
import wallet.talneto.viewmodel.TalneToBaseViewModel
import fr.melrovik.app.R

class TalneToFragment : BaseFragment(), BackPressedListener {

    /**
     * Null until create sets it; every use goes through a safe call, so actions are skipped while
     * it is null.
     */
    private var viewModel: TalneToBaseViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the view event is sent once when the content enters composition, not
        // on each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.talneToView())
        }

        // Each new uiState value recomposes the content; without a view model the function returns
        // before drawing anything.
        val state = viewModel?.uiState?.collectAsState() ?: return
        val viewState: TalneToViewState = state.value

        // Dismissing the choices clears the loading state rather than navigating back.
        showDocumentChoices(
            viewState = viewState,
            onChoice = { onDocumentSelected(it) },
            onDismiss = { onRetryClicked() }
        )

        when (val dialog = viewState.dialog) {
            is ButtonModes.InProgress -> {
                // Keyed on Unit inside this branch, so the dialog view event fires again each time
                // the dialog re-enters composition.
                LaunchedEffect(Unit) {
                    tracker?.track(TrackerView.talneToDialogView())
                }
                // Confirm and dismiss both end in onBackPressed; only dismiss also sends a click
                // event.
                ConfirmDialog(
                    title = stringResource(R.string.base_empty_field_confirm_title),
                    textContent = stringResource(R.string.wallet_sign_error_got_it),
                    positiveText = stringResource(R.string.base_dialog_ok_button),
                    onConfirmClick = { onBackClicked() },
                    onDismiss = { onCancelClicked() }
                )
            }
            null -> {}
        }
    }

    /**
     * Reading this property calls the view model's back handling as a side effect, so each read
     * counts as a back press.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onBackPressed()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        // The press is always passed to the view model before false is returned.
        viewModel?.onBackPressed()
        return false
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(false)
            .setTextRes(R.string.navigation_bar_document_choices_title)
            .build(navigationContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view lifecycle drops below CREATED and restarts on return,
            // resubscribing to uiState each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // With no view model, the fragment is never registered or
                    // unregistered here.
                    val vm = viewModel ?: return@launch
                    val flow = vm.uiState
                    // Registration of the fragment follows the loading state
                    flow.collect { state ->
                        if (state.isLoading) unregisterFragment(this@TalneToFragment)
                        else registerFragment(this@TalneToFragment)
                    }
                }
            }
        }
    }

    /**
     * The parameter is built for every document, even Memo and RalviZoCertificate, which do not
     * send it.
     */
    private fun buildTrackingEvent(document: Document) = AnalyticsParam.StringParam(
        key = AnalyticsParam.AnalyticsKey.Type,
        value = document.documentType.toBackendCode()
    )

    private fun trackTalneTo(document: Document) {
        val trackingEventData = buildTrackingEvent(document)
        when (val source = document.source) {
            is DocumentPresentation.CustomDocumentPresentation -> {
                when (document.documentType) {
                    // Memo and RalviZoCertificate have their own events and send no type
                    // parameter; every other custom document sends its backend type code.
                    ContractDocumentType.Memo -> tracker?.track(ClickEvent.EVENT_123)
                    ContractDocumentType.RalviZoCertificate -> tracker?.track(ClickEvent.EVENT_170)
                    else -> tracker?.track(ClickEvent.EVENT_124, trackingEventData)
                }
            }
            is DocumentPresentation.OnlineDocument -> tracker?.track(ClickEvent.EVENT_168, trackingEventData)
        }
    }

    private fun onDocumentSelected(document: Document) {
        // Tracking runs before the view model gets the document.
        trackTalneTo(document)
        viewModel?.onDocumentSelected(document)
    }

    private fun onRetryClicked() {
        // Wired as onDismiss of the choices; it only clears loading in the view model.
        viewModel?.clearLoading()
    }

    private fun onBackClicked() {
        viewModel?.onBackPressed()
    }

    private fun onCancelClicked() {
        // Differs from onBackClicked only by sending EVENT_171 first.
        tracker?.track(ClickEvent.EVENT_171)
        viewModel?.onBackPressed()
    }

    companion object {
        /**
         * The only place viewModel and tracker are set; a null tracker silences all tracking.
         * attach is called before the fragment is returned, so the view model is attached before
         * the fragment is shown.
         */
        fun create(
            viewModel: TalneToBaseViewModel,
            tracker: EventHandler?,
        ): TalneToFragment {
            val fragment = TalneToFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            viewModel.attach(fragment)
            return fragment
        }
    }
}
