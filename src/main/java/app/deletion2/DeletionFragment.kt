/*
 * Shows the deletion screen in Compose and routes its cancel, confirm, back and navigation-bar
 * actions through DeletionNavigation and the view model. The view model's deletionState feeds two
 * paths. The composable collects it as State to gate the cancel button and its click handler.
 * onViewCreated copies it into navigationEnabled, which gates back presses and the center and left
 * propagation handlers. Confirm always records a click, then asks the view model to delete, and a
 * false result shows a generic error dialog.
 */
package app.deletion2

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.di4.ErrorDialogs
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import deletion.DeletionViewModel
import dialog.MessageDialogBuilder
import fr.melrovik.app.App
import fr.melrovik.app.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment

class DeletionFragment(
    private val navigation: DeletionNavigation,
    private val viewModel: DeletionViewModel,
    private val tracker: EventHandler
) : BaseFragment(), BackPressedListener {

    // Follows the view model's deletion state; navigation is blocked while it is false.
    private var navigationEnabled: Boolean

    /**
     * Injection runs during construction, so appDialog is set before any confirm click can reach
     * it; navigationEnabled starts true until the first deletion state arrives.
     */
    init {
        App.component().inject(this)
        navigationEnabled = true
    }

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the screen view is tracked once each time this content enters
        // composition, not on every recomposition.
        LaunchedEffect(key1 = Unit) {
            tracker.track(TrackerView.deletionScreen())
        }

        // Starts as true, so cancel is enabled before the view model's flow emits its first value.
        val cancelEnable = viewModel.deletionState.collectAsState(initial = true)

        DeletionContent(
            onCancel = { onCancelConfirmed(cancelEnable) },
            onConfirm = {
                tracker.track(ClickEvent.confirmDeletion())
                if (!viewModel.delete(this))
                    navigationController()?.let {
                        // Reached only when delete returns false and a navigation controller
                        // exists; with no controller, the failure shows nothing.
                        appDialog.show(
                            requireContext(),
                            ErrorDialogs.ErrorCase.GenericError(),
                            it
                        )
                    }
            },
            isCancelEnabled = isCancelEnabled(cancelEnable)
        )
    }

    @Inject
    lateinit var appDialog: ErrorDialogs

    /**
     * Reading this getter navigates back as a side effect when navigation is enabled, and it
     * always returns NoPropagation.
     */
    override val centerPropagation: PropagationMode
        get() {
            if (navigationEnabled) navigation.navigateBack(this)

            return PropagationMode.NoPropagation
        }

    /**
     * Works like centerPropagation, but the target is the home screen.
     */
    override val leftPropagation: PropagationMode
        get() {
            if (navigationEnabled) navigation.navigateToHome(this)

            return PropagationMode.NoPropagation
        }

    /**
     * Hands the back-press handler the latest collected deletion state.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?) = navigationEnabled

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.deletion_onboarding_page_title)
            .build(context = navigationContext)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return,
            // so navigationEnabled keeps its last value while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.deletionState.collect {
                    navigationEnabled = it
                }
            }
        }
    }

    companion object {
        fun create(
            navigation: DeletionNavigation,
            viewModel: DeletionViewModel,
            tracker: EventHandler
        ) = DeletionFragment(navigation, viewModel, tracker)

        /**
         * Reads the value at call time, so a click handler sees the state current when clicked,
         * not when composed.
         */
        private fun DeletionFragment.isCancelEnabled(cancelEnabled: State<Boolean>) =
            cancelEnabled.value

        /**
         * While the state is false, both the cancel tracking and the navigation back are skipped.
         */
        private fun DeletionFragment.onCancelConfirmed(cancelEnabled: State<Boolean>) {
            if (isCancelEnabled(cancelEnabled)) {
                tracker.track(ClickEvent.cancelDeletion())
                navigation.navigateBack(this)
            }
        }
    }
}
