/*
 * Hosts the summary content in a fragment and connects it to a view model and an analytics
 * tracker, both of which are set only by the create factory. The composable reads the view model's
 * state to render the screen. Separately, onViewCreated collects the same state through
 * BankDetailsSummaryStateCollector, which toggles fragment registration while loading and calls
 * requestConfirmDialog on error. Each button click is tracked first and then forwarded to the view
 * model, and closing the error dialog calls dismissError.
 */
package bdu.summary.view

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.dialog2.ButtonSpec
import app.dialog2.DialogSpec
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import summaryviewmodel.BankDetailsSummaryBaseViewModel
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class BankDetailsSummaryFragment : BaseFragment() {

    /**
     * This is null for any instance not built through create. In that case FragmentContent renders
     * nothing and onViewCreated collects no state.
     */
    private var viewModel: BankDetailsSummaryBaseViewModel? = null

    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return
        // Because it is keyed on Unit, the view event is sent once each time this content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) { tracker?.track(TrackerView.FACTORY.bankDetailsSummaryView()) }
        val viewData by vm.state.collectAsState()
        BankDetailsSummaryContent(
            viewData = viewData,
            onFirstAction = { vm.onPrimaryClicked() },
            onSecondAction = { vm.onSecondaryClicked() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // State is collected only while the view is at least RESUMED. Collection is cancelled
            // when the view drops below that state and restarts with a new collector on the next
            // resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.state?.collect(BankDetailsSummaryStateCollector(this@BankDetailsSummaryFragment)) ?: return@repeatOnLifecycle
            }
        }
    }

    /**
     * Public entry point that lets the state collector trigger the private dialog method.
     */
    fun requestConfirmDialog() {
        showConfirmDialog()
    }

    private fun BankDetailsSummaryBaseViewModel.onPrimaryClicked() {
        tracker?.track(ClickEvent.bankDetailsSummaryConfirmClick())
        requestConfirm()
    }

    private fun BankDetailsSummaryBaseViewModel.onSecondaryClicked() {
        tracker?.track(ClickEvent.bankDetailsSummaryBackClick())
        navigateBack()
    }

    private fun showConfirmDialog() {
        // If no context is attached, the method returns without showing a dialog.
        val currentContext = context ?: return
        val title = currentContext.getString(R.string.bdu_summary_application_error_title)
        val message = currentContext.getString(R.string.bdu_summary_application_error)
        val listener = object : ButtonSpec.ButtonClickListener {
            override fun onClick() {
                viewModel?.dismissError()
            }
        }
        DialogSpec.ErrorSpec(
            title = title,
            message = message,
            completion = listener
        ).build(currentContext)
            .showSafely(childFragmentManager, currentContext)
    }

    companion object {
        /**
         * This is the only place the view model and tracker are supplied, and it also hands the
         * new fragment to the view model through attachLifecycleOwner.
         */
        fun create(
            viewModel: BankDetailsSummaryBaseViewModel,
            tracker: EventHandler
        ): BankDetailsSummaryFragment {
            val fragment = BankDetailsSummaryFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }
}
