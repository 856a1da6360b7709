/*
 * Shows a Compose formula-choice page that is driven by an injected view model contract, and sends
 * an analytics event for each user action. newInstance sets every dependency. All fields stay
 * nullable, so an instance built any other way renders nothing and tracks nothing. While the view
 * exists, onViewCreated watches the view model state and registers or unregisters the fragment
 * based on its loading flag. The page's callbacks go through private handlers, which track first
 * and then call the view model.
 */
package app.formula2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.lanrera.viewmodel.LanreRaViewModelContract
import app.housing2.AnalyticsParam.AnalyticsKey.Value
import app.housing2.AnalyticsParam.StringParam
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import analytics.EventHandler
import dialog.MessageDialogBuilder
import formula.choice.FormulaChoiceViewState
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class LanreRaFragment : BaseFragment() {

    data class NavigationOptions(
        @StringRes val title: Int,
    )

    companion object {
        /**
         * Creates a LanreRaFragment wired to the given view model and tracking.
         */
        fun newInstance(
            viewModel: LanreRaViewModelContract,
            navigationOptions: NavigationOptions? = null,
            trackingContext: LanreRaTrackingContext,
            tracker: EventHandler,
        ): LanreRaFragment {
            return LanreRaFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                this.navigationOptions = navigationOptions
                this.trackingContext = trackingContext
                // The fragment registers itself as lifecycle owner right after construction,
                // before it is attached to any host.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }

    /**
     * Stays null unless newInstance set it. In that case FragmentContent returns early and shows
     * no content.
     */
    private var viewModel: LanreRaViewModelContract? = null
    private var tracker: EventHandler? = null

    private var trackingContext: LanreRaTrackingContext? = null

    private var navigationOptions: NavigationOptions? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view lifecycle reaches CREATED and is cancelled
            // when the view is destroyed, so it never outlives the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel?.state?.collect {
                        // The check runs on every emission, so consecutive non-loading states call
                        // registerFragment again each time.
                        if (it.isLoading) {
                            unregisterFragment(this@LanreRaFragment)
                        } else {
                            registerFragment(this@LanreRaFragment)
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return
        val viewState = vm.state.collectAsState()

        // Keyed on Unit, so the screen-view event fires once each time this content enters
        // composition, not on recompositions.
        LaunchedEffect(Unit) {
            trackingContext?.trackerView?.let { tracker?.track(it) }
        }

        val formulaState = readViewState(viewState)

        FormulaPage(
            viewState = formulaState,
            onContinue = { onSubmitClicked(vm, viewState) },
            onFormulaSelected = { onInputChanged(vm, it) },
            onFormulaExpandedChanged = { open, code -> onFormulaChosen(vm, open, code) },
            onBack = { onDismiss(vm) },
            onDocumentClick = { code, url -> onUrlClicked(vm, code, url) },
        )
    }

    /**
     * Reading this property calls onStart on the view model as a side effect, then stops the back
     * event from propagating further.
     */
    override val backPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onStart()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle? {
        // Without navigation options there is no custom bar style and null is returned.
        return navigationOptions?.let {
            MessageDialogBuilder()
                .setShowFirstButton(false)
                .setShowSecondButton(true)
                .setTextRes(it.title)
                .build(navigationContext)
        }
    }

    private fun readViewState(
        state: State<FormulaChoiceViewState>,
    ): FormulaChoiceViewState {
        return state.value
    }

    private fun onSubmitClicked(
        vm: LanreRaViewModelContract,
        viewState: State<FormulaChoiceViewState>,
    ) {
        trackingContext?.validateClickTracker?.let {
            tracker?.track(
                it,
                StringParam(Value, readViewState(viewState).selectedFormulaCode ?: ""),
            )
        }
        vm.onStop()
    }

    private fun onInputChanged(vm: LanreRaViewModelContract, input: String) {
        trackingContext?.formulaClick?.let {
            tracker?.track(
                it,
                StringParam(Value, input),
            )
        }
        vm.updateFormula(input)
    }

    private fun onFormulaChosen(
        vm: LanreRaViewModelContract,
        isChosen: Boolean,
        code: String,
    ) {
        // The expanded flag selects which event to send. A null event skips tracking, but
        // setExpanded still runs.
        trackingContext?.formulaDetailsChanged?.invoke(isChosen)?.let {
            tracker?.track(
                it,
                StringParam(Value, code),
            )
        }
        vm.setExpanded(isChosen, code)
    }

    /**
     * Back only clears the view model's error.
     */
    private fun onDismiss(vm: LanreRaViewModelContract) {
        vm.clearError()
    }

    private fun onUrlClicked(
        vm: LanreRaViewModelContract,
        code: String,
        url: String,
    ) {
        // The document event records the formula code. The URL goes only to openUrl.
        trackingContext?.formulaDocumentClick?.let {
            tracker?.track(
                it,
                StringParam(Value, code),
            )
        }
        vm.openUrl(url)
    }
}
