/*
 * Shows the accident type selection screen, backed by a CDAccidentViewModel that only reaches the
 * fragment through newInstance; both the view observer and the Compose content return early when
 * it is null. While the view is resumed, each emitted view state registers or unregisters the
 * fragment according to its loading flag. The Compose content tracks the screen view once and
 * shows a confirmation dialog when the state carries a potential duplicate date. It logs a click
 * event and then forwards each type selection to the view model.
 */
package app.accident

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ui.fragment.BaseFragment
import app.helpers.formatDate
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.dialog7.ConfirmDialog
import app.dialog7.DismissTarget
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.housing2.AnalyticsParam
import analytics.EventHandler
import kotlinx.coroutines.launch
import fr.melrovik.app.R

class CDAccidentFragment : BaseFragment() {
    private var viewModel: CDAccidentViewModel? = null

    private var tracker: EventHandler? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle starts collecting each time the view reaches RESUMED and cancels
            // when it drops below, so registration follows the foreground state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val viewModel = viewModel ?: return@repeatOnLifecycle
                viewModel.getViewState().collect { viewState ->
                    if (viewState.isLoading) {
                        unregisterFragment(this@CDAccidentFragment)
                    } else {
                        registerFragment(this@CDAccidentFragment)
                    }
                }
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the screen view is tracked once per entry into composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.accidentScreen())
        }
        val uiState = viewModel.getViewState().collectAsState().getUiState()

        uiState.dateOfPotentialDuplicate?.let { date ->
            ConfirmDialog(
                title = stringResource(R.string.secondary_claim_duplicate_date_info_title),

                textContent = stringResource(
                    R.string.secondary_claim_duplicate_date_info_message,
                    date.formatDate(),
                ),

                onConfirmClick = viewModel::onNext,
                onDismiss = {
                    when (it) {
                        // Only a negative dismissal leaves through navigateBack; a tap outside
                        // does nothing, and the dialog is drawn as long as the state keeps the
                        // date.
                        DismissTarget.Negative -> viewModel.navigateBack()

                        DismissTarget.Outside -> Unit
                    }
                },
            )
        }

        AccidentContent(
            viewState = uiState,
            onSelectType = {
                tracker?.track(
                    ClickEvent.accidentTypeSelected(),
                    AnalyticsParam.StringParam(
                        AnalyticsParam.AnalyticsKey.Value,
                        it.name,
                    ),
                )

                viewModel.onTypeSelected(it)
            },
        )
    }

    companion object {
        fun newInstance(viewModel: CDAccidentViewModel, tracker: EventHandler?): CDAccidentFragment =
            CDAccidentFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker

                // The fragment itself is the lifecycle owner here, not viewLifecycleOwner, because
                // no view exists yet at creation.
                this.viewModel?.attachLifecycleOwner(this)
            }
    }
}

private fun State<CDAccidentViewState>.getUiState() = this.value
