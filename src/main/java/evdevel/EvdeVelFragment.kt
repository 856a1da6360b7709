/*
 * Shows the sponsorship rules screen in Compose, with a presenter and event tracker that the
 * factory injects. The factory sets both fields and attaches the new fragment to the presenter as
 * a lifecycle owner. The content logs a rules view, then renders the rules from the presenter's
 * duration and link handler. Back presses and left-side navigation both call the presenter's
 * goBack.
 */
package evdevel

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import navigation3.BackPressedListener
import navigation3.PopStrategy
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.sponsorship6.SponsorshipPresenterBase
import app.tracking2.TrackerView
import fr.melrovik.app.R

class EvdeVelFragment : BaseFragment(), BackPressedListener {
    private var viewModel: SponsorshipPresenterBase? = null

    private var tracker: EventHandler? = null

    companion object Factory {
        fun create(
                viewModel: SponsorshipPresenterBase,
                tracker: EventHandler,
        ): EvdeVelFragment = EvdeVelFragment().also {
            it.viewModel = viewModel
            it.tracker = tracker
            // Runs after both fields are set, so the presenter is only attached to a fully
            // initialised fragment.
            viewModel.attachLifecycleOwner(it)
        }
    }


    @Composable
    override fun FragmentContent() {
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.SPONSORSHIP_RULES)
        }

        // A fragment built without the factory has no presenter, so it renders nothing here.
        val vm = this.viewModel ?: return

        // The presenter's duration is converted with toInt because RulesContent formats it as an
        // Int into the first body text.
        RulesContent(vm.duration.toInt(), vm::openLink)
    }

    /**
     * Reading this property has a side effect: every read calls goBack before propagation is
     * stopped.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.goBack()

        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Hands every back press to the presenter and returns false, whatever the pop strategy is.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.goBack()

        return false
    }

    /**
     * The navigation bar style comes from a message dialog builder that shows only the second
     * button, labelled with the OK text.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(R.string.dialog_ok)
            .build(navigationContext)
    }
}
