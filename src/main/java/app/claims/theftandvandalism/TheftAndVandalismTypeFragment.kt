/*
 * Hosts the theft-type screen in Compose. It renders the view model's state and forwards each type
 * pick to the view model after sending an analytics click event. When the state carries a
 * duplicate-claim date, it shows a confirmation dialog first. While the view is resumed, it also
 * registers or unregisters itself based on the loading flag of the same state flow. Instances must
 * come from create, which injects the view model and tracker and attaches the lifecycle owner; an
 * instance built any other way renders nothing.
 */
package app.claims.theftandvandalism

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.R
import app.dialog7.ConfirmDialog
import app.dialog7.DismissTarget
import app.helpers.formatDateCompact
import app.housing2.AnalyticsParam
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.claims.theftandvandalism.CDTheftAndVandalismTypeViewModel as TheftAndVandalismTypeViewModel
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class TheftAndVandalismTypeFragment : BaseFragment() {

    /**
     * Set only by create; nothing restores these fields from savedInstanceState.
     */
    private var viewModel: TheftAndVandalismTypeViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return
        // The Unit key makes the screen-view event fire once each time this enters composition,
        // not on every recomposition.
        LaunchedEffect(key1 = Unit) {
            tracker?.track(TrackerView.DECLARATION_THEFT_TYPE())
        }
        val viewState by vm.viewStateFlow.collectAsState()

        // Ask the user to confirm when a claim already exists for the same date
        viewState.dateOfPotentialDuplicate?.let { dateOfDuplicate ->
            ConfirmDialog(
                title = stringResource(R.string.incident_date_duplication_title),
                textContent = stringResource(R.string.incident_date_duplication_text, dateOfDuplicate.formatDateCompact()),
                onConfirmClick = vm::onNextClicked,
                onDismiss = {
                    when (it) {
                        // Negative navigates back through the view model; an outside dismissal
                        // triggers no action.
                        DismissTarget.Negative -> vm.goBack()
                        DismissTarget.Outside -> {}
                    }
                }
            )
        }

        TypeSelectionContent(viewState) {
            tracker?.track(
                ClickEvent.DECLARATION_THEFT_SELECT_TYPE(),
                AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, it.name)
            )
            // Tracking runs before selection and sends the enum constant's name as the value
            // parameter.
            vm.selectType(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts whenever the view reaches RESUMED and stops when it drops below,
            // so registration follows the latest loading flag only while resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.viewStateFlow?.collect {
                    if (it.isLoading) {
                        unregisterFragment(this@TheftAndVandalismTypeFragment)
                    } else {
                        registerFragment(this@TheftAndVandalismTypeFragment)
                    }
                }
            }
        }
    }

    companion object {
        fun create(
            viewModel: TheftAndVandalismTypeViewModel,
            tracker: EventHandler?
        ) = TheftAndVandalismTypeFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            this.viewModel?.attachLifecycleOwner(this)
        }
    }
}
