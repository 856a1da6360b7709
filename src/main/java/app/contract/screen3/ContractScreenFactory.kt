/*
 * Builds the BelteVel edition fragment. Its view model gets an edition context holding a tracker
 * view and the validate click event, a ChildEligibilityChecker as validator, and the navigation
 * listener.
 */
package app.contract.screen3

import analytics.EventHandler
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.eligibility2.ChildEligibilityChecker
import app.personaldetails.BelteVelEditionFragment
import app.beltevel.BelteVelEditionViewModel
import belteVel.SBelteVelEditionContext as BelteVelEditionContext
import account.personalinfo.PersonalInfoListener

object ContractScreenFactory {
    fun createContractScreen(
        navigation: PersonalInfoListener,
        tracker: EventHandler?,
    ): BelteVelEditionFragment {
        val eligibilityChecker = ChildEligibilityChecker()
        val belteVelScreenContext = BelteVelEditionContext(
            trackerView = TrackerView.FACTORY.create(),
            validateTrackerClick = ClickEvent.editBelteVel(),
        )
        val viewModel = BelteVelEditionViewModel(
            belteVelEditionContext = belteVelScreenContext,
            validator = eligibilityChecker,
            navigation = navigation,
        )
        // tracker may be null and only reaches the fragment; the view model's tracking data comes
        // from the edition context.
        return BelteVelEditionFragment.create(viewModel, tracker)
    }
}
