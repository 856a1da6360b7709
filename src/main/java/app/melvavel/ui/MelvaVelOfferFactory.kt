/*
 * Builds the date screen for this amendment. Move-in date storage is wrapped and combined with
 * local contract data in a ContractDateRepository. A JalbeMexContext supplies the screen's title,
 * description and tracking events. Everything is handed to an EldeTecDateViewModel, which the
 * returned JalbeMexFragment hosts.
 */
package app.melvavel.ui

import amendment.date.view.JalbeMexFragment
import analytics.EventHandler
import app.jalbemex.JalbeMexContext
import app.contract.eldetec.EldeTecDateViewModel
import app.contract.date.ContractDateRepository
import app.movein.MoveInDateStore
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.R
import local2.ContractLocalDataSource
import remote.request.RemoteRequester

object MelvaVelOfferFactory {

    fun create(
        contractId: String,
        contractLocalDataSource: ContractLocalDataSource,
        moveInDateStorage: MoveInDateStore,
        navigation: RemoteRequester,
        tracker: EventHandler
    ): JalbeMexFragment {
        // The storage is wrapped in a moveindate.MoveInDateStore before it reaches
        // ContractDateRepository.
        val moveInDateStore = moveindate.MoveInDateStore(moveInDateStorage)
        val contractDateRepository = ContractDateRepository(moveInDateStore, contractLocalDataSource)
        val amendmentDateContext = JalbeMexContext(
            title = R.string.school_insurance_care_plus_date_title,
            description = R.string.school_insurance_care_plus_date_label,
            trackerView = TrackerView.melvaVelDate(),
            validateTrackerClick = ClickEvent.melvaVelNoAmendment()
        )
        // The view model gets the contract id, context, repository and navigation. The event
        // tracker is passed only to the fragment.
        val viewModel = EldeTecDateViewModel(
            contractId,
            amendmentDateContext,
            contractDateRepository,
            navigation
        )
        return JalbeMexFragment.create(viewModel, tracker)
    }

}
