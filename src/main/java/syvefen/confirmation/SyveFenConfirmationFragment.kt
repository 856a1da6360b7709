/*
 * Hosts the confirmation screen in a fragment. create injects the view model and tracker. The
 * content logs a view event once, and the OK button logs a click before dismissing. Back presses
 * and left propagation also dismiss, so every exit runs through navigation.navigateBack. The bar
 * shows only an undo-labelled second button.
 */
package syvefen.confirmation

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class SyveFenConfirmationFragment : BaseFragment(), BackPressedListener {

    companion object {

        fun create(
            viewModel: SyveFenViewModel,
            tracker: EventHandler
        ): SyveFenConfirmationFragment {
            val fragment = SyveFenConfirmationFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            return fragment
        }
    }

    /**
     * Both fields stay null unless set through create; with no view model, nothing is rendered and
     * back or left handling does nothing.
     */
    private var viewModel: SyveFenViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // LaunchedEffect keyed on Unit fires once per entry into composition, so recomposition
        // does not log the view again.
        viewModel?.let { viewModel ->
            LaunchedEffect(Unit) {
                tracker?.track(TrackerView.FACTORY.syveFenConfirmationView())
            }
            ConfirmButton(
                onClick = {
                    tracker?.track(ClickEvent.FACTORY.syveFenConfirmationClick())
                    viewModel.dismiss()
                }
            )
        }
    }

    /**
     * Dismisses as a side effect each time this property is read, then reports NoPropagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.dismiss()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.dismiss()
        return false
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(R.string._child_deletion_undo_button_label)
            .build(navigationContext)
    }
}
