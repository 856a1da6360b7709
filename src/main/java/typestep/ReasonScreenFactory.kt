/*
 * Builds the fragment for the type-choice booking step. The statistics repository is injected when
 * the factory is constructed. createFragment then wraps the step storage in a saver and a document
 * source adapter, and wraps the repository in a categories use case. It passes both, with the
 * navigation callbacks, to a TypeChoiceViewModel.
 */
package typestep

import analytics.EventHandler
import androidx.fragment.app.Fragment
import app.booking2.BookingFlowCallbacks
import app.booking.type.BATypeFragment
import app.booking.type.TypeStorage
import app.documents.source.DocumentSourceAdapter
import fr.melrovik.app.App
import javax.inject.Inject
import statistics2.StatisticsRepository
import app.statistics.categories.StatisticsCategoriesRepository
import app.booking.storage.StepResult
import advisor.booking.typechoice.TypeChoiceViewModel as TypeChoiceViewModel
import app.typestorage.SubscriptionTypeSaver

class ReasonScreenFactory {

    @Inject
    internal lateinit var statisticsRepository: StatisticsRepository

    init {
        // Injection runs in init, so statisticsRepository is set before createFragment can read
        // the lateinit field.
        App.component().inject(this)
    }

    fun createFragment(tracker: EventHandler?, storage: StepResult, navigation: BookingFlowCallbacks?): Fragment {
        // Any StepResult other than a TypeStorage throws IllegalStateException. Past this check,
        // storage is smart-cast so it can be given to SubscriptionTypeSaver.
        if (storage !is TypeStorage) {
            throw IllegalStateException("Incompatible storage ")
        }
        return BATypeFragment.create(
                viewModel = TypeChoiceViewModel(
                        navigation = navigation,
                        useCase = StatisticsCategoriesRepository(statisticsRepository),
                        repository = DocumentSourceAdapter(SubscriptionTypeSaver(storage))
                ),
                tracker = tracker
        )
    }
}
