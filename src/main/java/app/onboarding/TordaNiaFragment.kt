/*
 * Renders the onboarding screen in Compose from the view model's state, tracking events and
 * forwarding each click or dialog choice to the view model. Factory.newInstance injects the view
 * model, tracker and navigation configurator, and attaches the fragment as lifecycle owner.
 * Without that call the view model stays null and the content is empty. While the view is resumed,
 * NavigationCollector keeps registration in step with the loading flag.
 */
package app.onboarding

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.content.Context
import android.os.Bundle
import android.view.View
import app.dialog.ConfirmDialog
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import garage2.ClaimGarageNavigationConfigurator as NavigationConfigurator
import tordania.PresentationViewModel
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class TordaNiaFragment : BaseFragment() {

    /**
     * Set only by newInstance and null-guarded at every use, so a fragment created another way
     * renders and collects nothing.
     */
    private var viewModel: PresentationViewModel? = null
    private var tracker: EventHandler? = null
    private var navigationConfigurator: NavigationConfigurator = NavigationConfigurator()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // A fresh collector starts each time the view resumes, and it is cancelled when the
            // view drops below RESUMED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                NavigationCollector(this@TordaNiaFragment, viewModel).collect()
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        val state = viewModel.state.collectAsState()
        // Keyed on Unit, so the screen event is tracked once when this content enters composition,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(state.value.viewData.screenEvent)
        }
        OnboardingScreen(
            viewData = state.value.viewData,
            onSkipClick = {
                state.value.viewData.garagesListButtonEvent?.let { tracker?.track(it) }
                viewModel.showEmptyState()
            },
            onGaragesLocationsClick = {
                tracker?.track(state.value.viewData.confirmRequestEvent)
                viewModel.requestGaragesLocations()
            },
            onAdvantagesClick = {
                tracker?.track(state.value.viewData.cancelRequestEvent)
                viewModel.cancelRequest()
            }
        )

        val showNonPartnerConsequencesDialog = state.value.showNonPartnerConsequencesDialog
        // Keyed on the flag, so the dialog view event is tracked each time the flag turns true,
        // not on recompositions while it stays true.
        LaunchedEffect(showNonPartnerConsequencesDialog) {
            if (state.value.showNonPartnerConsequencesDialog) {
                tracker?.track(TrackerView.Factory.nonPartnerConsequencesDialog(state.value.viewData.screenEvent))
            }
        }
        if (showNonPartnerConsequencesDialog) {
            ConfirmDialog(
                onDismiss = DismissDialogRef(viewModel),
                onConfirm = {
                    tracker?.track(ClickEvent.Factory.nonPartnerConsequencesConfirmed(state.value.viewData.screenEvent))
                    viewModel.didDismissDialog()
                },
                onCancel = {
                    tracker?.track(ClickEvent.Factory.nonPartnerConsequencesCancelled(state.value.viewData.screenEvent))
                    viewModel.onStart()
                }
            )
        }
    }

    override fun getNavigationBarStyle(navigationContext: Context) =
        MessageDialogBuilder()
            .setTextRes(navigationConfigurator.title)
            .setColor(navigationConfigurator.backgroundColor)
            .setFirstIcon(navigationConfigurator.icon)
            .setShowFirstButton(navigationConfigurator.backButtonIsShown)
            .build(navigationContext)

    /**
     * Each read of this property calls onViewCreated on the view model, then reports no
     * propagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onViewCreated()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Likewise, each read calls onStop.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onStop()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    companion object Factory {

        fun newInstance(
            viewModel: PresentationViewModel,
            tracker: EventHandler,
            navigationConfigurator: NavigationConfigurator
        ): TordaNiaFragment {
            val fragment = TordaNiaFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            fragment.navigationConfigurator = navigationConfigurator
            // Attached before the fragment is returned, so the view model already has its
            // lifecycle owner when the caller shows the fragment.
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }
}
