/*
 * Hosts the personal-details edit screen as a fragment that reads its state from a
 * BelteVelEditionBase view model and reports analytics through an optional EventHandler. The
 * companion factory injects both before the fragment is used. FragmentContent passes the view
 * model's state into PersonalDetailsScreen and sends edits and button clicks back to the view
 * model. The left navigation action and the navigation bar style add tracking, cancellation and a
 * leave-confirmation dialog on top of that screen.
 */
package app.personaldetails

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import beltevel.BelteVelEditionBase
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class BelteVelEditionFragment : BaseFragment() {

    /**
     * Set only by create; while it stays null, FragmentContent renders nothing and leftPropagation
     * does nothing.
     */
    private var viewModel: BelteVelEditionBase? = null

    private var tracker: EventHandler? = null

    internal companion object {
        /**
         * Attaching the fragment as lifecycle owner here ties the view model to this fragment's
         * lifecycle before any content is composed.
         */
        internal fun create(
            viewModel: BelteVelEditionBase,
            tracker: EventHandler?,
        ): BelteVelEditionFragment = BelteVelEditionFragment()
            .also {
                it.viewModel = viewModel
                it.tracker = tracker
                viewModel.attachLifecycleOwner(it)
            }
    }

    /**
     * Every read of this getter has side effects: it tracks the close click, then calls onCancel,
     * and it always returns NoPropagation.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.state?.value?.closeTrackerClick?.let { tracker?.track(it) }
        viewModel?.onCancel()

        return PropagationPolicy.PropagationMode.NoPropagation
    }

    @Composable
    override fun FragmentContent() {
        // Nothing is shown until the fragment has been given its view model
        val viewModel = viewModel ?: return
        val viewData by viewModel.state.collectAsState()

        // Keyed on Unit, so the view event is tracked once per entry into composition, using the
        // state value read at that first composition.
        LaunchedEffect(Unit) {
            viewData.trackerView?.let { tracker?.track(it) }
        }

        // The cancel button tracks cancelTrackerClick and then calls onContinue, not onCancel.
        PersonalDetailsScreen(
            viewData = viewData,
            onFirstNameChange = viewModel::setFirstName,
            onLastNameChange = viewModel::setLastName,
            onBirthDateChange = viewModel::setBirthDate,
            onValidateClick = {
                viewData.validateTrackerClick?.let { tracker?.track(it) }
                viewModel.onValidate()
            },
            onCancelClick = {
                viewData.cancelTrackerClick?.let { tracker?.track(it) }
                viewModel.onContinue()
            },
        )
    }

    /**
     * The returned style is a dialog showing only the second button, with the child-insurance
     * leave message.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(R.string.child_insurance_leave_dialog_message)
            .build(navigationContext)
    }
}
