/*
 * Builds the child edition screen. It wraps the given storage in a local data source and a
 * repository, then gives that repository, a new eligibility checker and a tracking context to the
 * view model. The view model and the optional tracker go to the fragment. Each call creates new
 * instances, and only the arguments passed in are shared with the caller.
 */
package app.childnav

import app.child.ChildRepository
import beltevel.BelteVelEditionViewModel
import app.confirmation.ConfirmationListener
import app.eligibility2.ChildEligibilityChecker
import app.personaldetails.BelteVelEditionFragment
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import analytics.EventHandler
import belteVel.SBelteVelEditionContext as BelteVelEditionContext
import insurance.children.InsuranceStorage
import insurance.children.edition.SBelteVelEditionLocalDataSource as BelteVelEditionLocalDataSource

object ChildComponentFactory {

    /**
     * The tracker may be null and is passed only to the fragment, never to the view model, so
     * view-model logic gets no analytics handler from here.
     */
    fun create(
        childId: Int,
        storage: InsuranceStorage,
        navigation: ConfirmationListener,
        tracker: EventHandler?
    ): BelteVelEditionFragment {
        val belteVelEditionLocalDataSource = BelteVelEditionLocalDataSource(storage)
        val repository = ChildRepository(belteVelEditionLocalDataSource)
        // The checker is handed to the view model as its validator.
        val checker = ChildEligibilityChecker()
        // Binds the screen view and its validate, cancel and close click events (the stay, error
        // and leave events) to this edition screen's tracking.
        val belteVelEditionContext = BelteVelEditionContext(
            trackerView = TrackerView.FACTORY.belteVelEditionView(),
            validateTrackerClick = ClickEvent.FACTORY.belteVelEditionStay(),
            cancelTrackerClick = ClickEvent.FACTORY.belteVelEditionError(),
            closeTrackerClick = ClickEvent.FACTORY.belteVelEditionLeave()
        )
        val viewModel = BelteVelEditionViewModel(
            childId = childId,
            belteVelEditionContext = belteVelEditionContext,
            repository = repository,
            validator = checker,
            navigation = navigation
        )
        return BelteVelEditionFragment.create(
            viewModel = viewModel,
            tracker = tracker
        )
    }
}
