/*
 * Routes a signup explanation step to a fragment. The repository first processes the step. For the
 * first option, the result goes to the presenter factory; for the second, it goes to the
 * certificate fragment factory. Both paths suspend while the repository works, so routeStep must
 * be called from a coroutine.
 */
package routing

import androidx.fragment.app.Fragment
import app.local.StepSource
import app.presenter.factory.PresenterFactory
import app.raltelix.factory.CertificateFragmentFactory
import analytics.EventHandler
import search2.SearchNavigator
import signup.explanation.tracker.SignupExplanationTracker

object QuoteStepRouter {

    /**
     * The when has no else and is used as a value, so it must cover every SignupExplanationTracker
     * subtype. Adding a subtype makes this fail to compile until it is routed.
     */
    suspend fun routeStep(
        step: SignupExplanationTracker,
        repository: StepSource,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment = when (step) {
        is SignupExplanationTracker.SecondOptionTracker -> routePnFlow(step, repository, navigation, tracker)
        is SignupExplanationTracker.FirstOptionTracker -> routeBoFlow(step, repository, navigation, tracker)
    }

    private suspend fun routeBoFlow(
        step: SignupExplanationTracker.FirstOptionTracker,
        repository: StepSource,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        // The processing result feeds straight into presenter creation. navigation may be null and
        // is passed on as is.
        val result = repository.processStep(step)
        return PresenterFactory.createPresenter(
            result, navigation, tracker
        )
    }

    private suspend fun routePnFlow(
        step: SignupExplanationTracker.SecondOptionTracker,
        repository: StepSource,
        navigation: SearchNavigator?,
        tracker: EventHandler
    ): Fragment {
        // The second-option result goes to the certificate factory with the same navigation and
        // tracker.
        val result2 = repository.processStep(step)
        return CertificateFragmentFactory.createFragment(result2, navigation, tracker)
    }
}
