/*
 * Shows a non-cancelable consent dialog whose Compose content renders the view model's state.
 * Accept, refuse and privacy-policy clicks go to the view model, and each click is tracked. A
 * screen view is tracked on first composition. Separately, while the view is resumed, the state
 * flow is watched, and each changed state flagged with an error opens a generic error dialog whose
 * button calls the view model's dismiss. The view model and tracker are set only in newInstance,
 * so a fragment built any other way renders nothing and watches nothing.
 */
package app.consent3

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import consent.viewmodel.ConsentViewModelBase
import fr.melrovik.app.R
import kotlinx.coroutines.launch
import ui.fragment.BaseDialogFragment

class ConsentDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(
            viewModel: ConsentViewModelBase,
            tracker: EventHandler
        ): ConsentDialogFragment {
            val fragment = ConsentDialogFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            fragment.isCancelable = false
            return fragment
        }
    }

    private var viewModel: ConsentViewModelBase? = null
    private var tracker: EventHandler? = null
    /**
     * Holds the last state seen by the collector, so an equal state emitted again after resume
     * does not reopen the error dialog.
     */
    private var lastState: Any? = null

    @Composable
    override fun Content() {
        viewModel?.let {
            // Keyed on Unit, so the screen view is tracked once while this content stays composed.
            LaunchedEffect(Unit) { tracker?.track(TrackerView.consentDialog()) }
            val state by it.state.collectAsState()

            PrivacyPolicyPage(
                state,
                { it.acceptConsent(); tracker?.track(ClickEvent.consentAccept()) },
                { it.refuseConsent(); tracker?.track(ClickEvent.consentRefuse()) },
                { it.openPrivacyPolicy(); tracker?.track(ClickEvent.consentPrivacyPolicy()) },
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while resumed, and each new state with hasError opens the error
            // dialog once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect {
                    if (it != lastState) {
                        lastState = it
                        if (it.hasError) showConfirmationDialog()
                    }
                }
            }
        }
    }

    private fun showConfirmationDialog() {
        // A detached fragment has no context, so no dialog is shown.
        val context = context ?: return

        val title = context.getString(R.string.CONSENT_ERROR_GENERIC_TITLE)
        val message = context.getString(R.string.CONSENT_ERROR_GENERIC)

        // The error button's only action is the view model's dismiss.
        DialogSpec.ErrorSpec(title, message, completion = ButtonSpec.ButtonClickListener { viewModel?.dismiss() })
            .build(context)
            .showSafely(childFragmentManager, context)
    }
}
