package app.signup.di

import analytics.EventHandler
import app.authent.login.AuthentUseCase
import app.quote.steps2.StepListener
import app.signup.SignupExplanationFragment
import signup.explanation.SignupExplanationContext
import app.signup.explanation.SignupExplanationViewModel

/**
 * Application-level composition root for the signup explanation flow.
 */
object SignupFlowFactory {

    /**
     * Creates a fully-wired [SignupExplanationFragment] for the signup explanation
     * flow.
     *
     * @param authentUseCase Authentication use case.
     * @param navigation Optional step navigation listener.
     * @param signupExplanationContext Optional context of the signup explanation.
     * @param tracker Analytics event handler.
     */
    fun create(
        authentUseCase: AuthentUseCase,
        navigation: StepListener?,
        signupExplanationContext: SignupExplanationContext?,
        tracker: EventHandler,
    ): SignupExplanationFragment {
        // Navigation and the explanation context may be null and are passed through unchanged. The
        // same tracker goes to both the view model and the fragment.
        val viewModel = SignupExplanationViewModel(
            authentUseCase = authentUseCase,
            navigation = navigation,
            tracker = tracker,
            signupExplanationContext = signupExplanationContext,
        )
        // Each call yields a new fragment bound to the view model built above.
        return SignupExplanationFragment.create(
            viewModel = viewModel,
            tracker = tracker,
        )
    }
}
