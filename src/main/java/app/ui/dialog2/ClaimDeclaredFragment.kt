/*
 * Shows a Compose dialog driven by the controller's state flow, where each button first sends its
 * tracking event (when one is defined) and then calls the controller: primary goes back, secondary
 * continues, and record starts. Factory.create sets the controller and tracker after construction,
 * and without a controller the content renders nothing.
 */
package app.ui.dialog2

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.declaration.presenter.DeclarationController
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import dialog.MessageDialogBuilder
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class ClaimDeclaredFragment : BaseFragment(), BackPressedListener {

    private var viewModel: DeclarationController? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        val viewData by viewModel.getState().collectAsState()

        // Keyed on Unit, so the view event is tracked once, when the content enters composition,
        // using the state value at that moment rather than on later state changes.
        LaunchedEffect(Unit) {
            tracker?.track(viewData.trackerView)
        }
        showDialog(
            viewData,
            onPrimaryClick = {
                tracker?.track(viewData.footerViewData.primaryTrackerClick)
                viewModel.onBack()
            },
            onSecondaryClick = {
                viewData.footerViewData.secondaryTrackerClick?.let { tracker?.track(it) }
                viewModel.onContinue()
            },
            onRecordClick = {
                viewData.calnoRiaTrackerClick?.let { tracker?.track(it) }
                viewModel.start()
            }
        )
    }

    companion object Factory {
        fun create(viewModel: DeclarationController, tracker: EventHandler?): ClaimDeclaredFragment =
            ClaimDeclaredFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
    }

    /**
     * Returns false, so this fragment does not consume the back press.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        return false
    }

    /**
     * Reading this property has a side effect: each read asks the controller to open the editor,
     * and the left navigation is then kept from propagating.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.openEditor()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(R.string.static_opensource)
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .build(navigationContext)
    }
}
