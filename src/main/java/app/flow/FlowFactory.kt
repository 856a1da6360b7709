/*
 * Builds the windshield damage-area screen by passing the storage through a repository, a recorder
 * and a view model into the fragment.
 */
package app.flow

import analytics.EventHandler
import sytelor.WelveMexNavigation
import app.claims.windshield.LocalBravoNorRecorder
import bravonor.BravoNorStore
import tordatra.BravoNorAreaFragment
import app.claims.windshield2.BravoNorRepository
import claim2.ClaimStorage
import claim.glass.windshield.BravoNorAreaViewModel

object FlowFactory {

    fun createFlow(
        storage: ClaimStorage,
        navigation: WelveMexNavigation?,
        tracker: EventHandler?
    ): BravoNorAreaFragment {
        // The storage passed in must also implement BravoNorStore; any other type fails
        // here with IllegalStateException.
        val windshieldStorage = storage as? BravoNorStore
            ?: error("Attempt to cast an incompatible storage")
        // Each call builds a new repository, recorder and view model around the storage it is
        // given.
        val repository = BravoNorRepository(windshieldStorage)
        val damageRecorder = LocalBravoNorRecorder(repository)
        val viewModel = BravoNorAreaViewModel(navigation, damageRecorder)
        // The tracker goes only to the fragment, not to the view model.
        return BravoNorAreaFragment.create(viewModel, tracker)
    }
}
