/*
 * Builds the mileage step's fragment. The storage is wrapped in a MaxMileageRepository, then in a
 * LocalMaxMileageHandler, and that handler goes to a CQMileageViewModel together with the step's
 * thresholds, the navigator and the event handler.
 */
package app.ui.renrilix

import app.renrilix.mileage.MileageStorage
import app.mileage.LocalMaxMileageHandler
import app.mileage2.MaxMileageRepository
import analytics.EventHandler
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.renriLix.steps.RenriLixStep
import quote.mileage.CQMileageViewModel
import quote.status.Storage

object RenriLixMileageFactory {

	/**
	 * Creates a [CQMileageFragment] for the given [RenriLixStep.Mileage].
	 * Storage must be compatible with [MileageStorage].
	 */
	fun createMileageFragment(
		step: RenriLixStep.Mileage,
		storage: Storage,
		navigator: MileageNavigation?,
		eventHandler: EventHandler
	): CQMileageFragment {
		if (storage is MileageStorage) {
			val repository = MaxMileageRepository(storage)
			val mileageHandler = LocalMaxMileageHandler(repository)
			val viewModel = CQMileageViewModel(
				navigation = navigator,
				repository = mileageHandler,
				thresholds = step.thresholds,
				tracker = eventHandler
			)
			return CQMileageFragment.newInstance(
				viewModel = viewModel,
				eventHandler = eventHandler
			)
		}
		// Reached only when the storage is not a MileageStorage, so callers must pass a compatible
		// storage or get this exception.
		throw IllegalStateException("Attempt to cast an incompatible storage")
	}
}
