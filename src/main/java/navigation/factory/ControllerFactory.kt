/*
 * Builds the seniority screen for a quote step. The given storage is wrapped in a
 * SeniorityController, then a RenvoNixRepository, then a RenvoNixViewModel tied to the navigation
 * step. That view model and the optional tracker are handed to SeniorityFragment.create.
 */
package navigation.factory

import analytics.EventHandler
import app.insurance5.RenvoNixRepository
import app.insurance6.SeniorityController
import app.seniority.RenvoNixViewModel
import renvoNix.SeniorityFragment
import quote.seniority.RenvoNixStorage
import quote.status.Storage
import quote.step.QuoteStep

object ControllerFactory {

    fun createController(
        navigation: QuoteStep,
        storage: Storage,
        tracker: EventHandler?,
    ): SeniorityFragment {

        // Only RenvoNixStorage is accepted; any other Storage throws
        // IllegalStateException. After this check, storage is smart-cast for SeniorityController.
        if (storage !is RenvoNixStorage) {
            error("Attempt to cast an incompatible storage")
        }

        // A new view model and repository are built on every call, but they share the caller's
        // storage.
        val seniorityViewModel = RenvoNixViewModel(
            navigation,
            RenvoNixRepository(SeniorityController(storage))
        )

        return SeniorityFragment.create(seniorityViewModel, tracker)
    }
}
