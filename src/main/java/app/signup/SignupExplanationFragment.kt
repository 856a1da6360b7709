/*
 * Shows the signup explanation page in Compose, taking its state from a view model and reporting
 * events to a tracker. Both are set only through create, which also attaches the view model to the
 * fragment; a fragment built another way draws nothing. The buttons forward to the view model to
 * sign up, log in or dismiss an error. The navigation bar is a message dialog with the question
 * title and only its second button shown.
 */
package app.signup

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.signup.explanation.SignupExplanationViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.page.PageScreen
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class SignupExplanationFragment : BaseFragment() {

    private var tracker: EventHandler? = null

    private var viewModel: SignupExplanationViewModel? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the view event is tracked once while this content stays in
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.signupExplanation())
        }
        // The page recomposes whenever the view model's state emits a new value.
        val viewState by viewModel.state.collectAsState()
        PageScreen(
            eventHandler = tracker,
            viewState = viewState,
            onClick = {
                tracker?.track(ClickEvent.signupExplanationClick())
                viewModel.onSignupClicked()
            },
            onSecondary = {
                tracker?.track(ClickEvent.signupExplanationClick())
                viewModel.onLoginClicked()
            },
            onTertiary = {
                viewModel.dismissError()
            }
        )
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(R.string.PAGE_SIGNUP_FLOW_QUESTION_TITLE)
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .build(navigationContext)
    }

    /**
     * Every read of this property tracks a click and clears the view model before blocking
     * propagation, so reading it has side effects.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.fromView(TrackerView.signupExplanation()))
        viewModel?.onCleared()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    companion object {
        fun create(
            viewModel: SignupExplanationViewModel,
            tracker: EventHandler
        ): SignupExplanationFragment {
            val fragment = SignupExplanationFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }
}
