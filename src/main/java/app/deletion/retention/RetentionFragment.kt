package app.deletion.retention

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import analytics.EventHandler
import app.di4.ErrorDialogs
import deletion.DeletionViewModel
import dialog.MessageDialogBuilder
import fr.melrovik.app.App
import fr.melrovik.app.R
import ui.fragment.BaseFragment
import javax.inject.Inject
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView

/**
 * Fragment for the deletion retention step.
 */
class RetentionFragment(
    private val navigation: RetentionNavigation?,
    private val viewModel: DeletionViewModel,
    private val tracker: EventHandler,
) : BaseFragment() {

    @Inject
    lateinit var appDialog: ErrorDialogs
    
    /**
     * Injection runs in init, so appDialog is set before any compose or close callback can use it.
     */
    init {
        // Inject app dependencies
        App.component().inject(this)
    }
    
    /**
     * Creates the dialog configuration for this step
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // Both buttons are shown for this step's dialog.
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.deletion_retention_dialog_message)
            .build(navigationContext)
    }
    
    @Composable
    override fun FragmentContent() {
        // Track view when fragment is first composed
        LaunchedEffect(Unit) {
            // The Unit key makes this run once when the content enters composition, not on every
            // recomposition.
            tracker.track(TrackerView.retentionScreen())
        }
        
        ADRetentionContent(
            onCloseClick = {
                // Track the next button click
                tracker.track(ClickEvent.retentionNext())
                navigation?.onContinue(this)
            },
            onConfirmClick = {
                tracker.track(ClickEvent.retentionClose())
                if (!viewModel.askDeletion(this@RetentionFragment)) {
                    // The generic error dialog appears only when askDeletion returns false, and
                    // only if navigationController() is not null; otherwise the failure shows nothing.
                    navigationController()?.let { handler ->
                        appDialog.show(
                            requireContext(),
                            ErrorDialogs.ErrorCase.GenericError(),
                            handler
                        )
                    }
                }
            }
        )
    }
    
    /**
     * Called when the back button is pressed.
     * For the retention step, we treat it as "next" instead of going back.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        // Continue without tracking the "next" event
        navigation?.onContinue(this)
        // Back is consumed here and acts like "next", so the event is not passed on.
        return PropagationPolicy.PropagationMode.NoPropagation
    }
    
    /**
     * Handle the close request by delegating it to the navigation.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        navigation?.onClose(this)
        // The close is fully handled by navigation, so it is not passed on.
        return PropagationPolicy.PropagationMode.NoPropagation
    }
    
    companion object {
        /**
         * Creates a new instance of the fragment with required dependencies.
         */
        fun newInstance(
            navigation: RetentionNavigation?,
            viewModel: DeletionViewModel,
            tracker: EventHandler
        ): RetentionFragment {
            return RetentionFragment(
                navigation = navigation,
                viewModel = viewModel,
                tracker = tracker
            )
        }
    }
}
