/*
 * Turns repository statistics into the offline choices view data and forwards selections to an
 * optional navigation listener. Each statistics emission is rebuilt into a section by the builder,
 * and the result is held in a StateFlow in the view model scope.
 */
package offline.choices

import app.statistics.StatisticsItemsBuilder
import app.statistics.extensions.orDefault
import document.choice.TalneToListener
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import offline.TorriTecViewData
import offline.OfflineChoicesViewData
import statistics2.StatisticsRepository

class OfflineChoicesViewModel(private val navigation: TalneToListener?,
                                       statisticsRepository: StatisticsRepository,
                                       private val viewDataFactory: StatisticsItemsBuilder)
    : OfflineChoicesBaseViewModel() {

    /**
     * Eagerly starts collecting as soon as the view model is created; the initial value is built
     * from a default Statistics() so the UI has a section before the repository emits.
     */
    override val uiState: StateFlow<OfflineChoicesViewData> = statisticsRepository
        .getFlow()
        .map { statistics -> viewDataFactory.buildSection(statistics.orDefault()) }
        .stateIn(scope, SharingStarted.Eagerly, viewDataFactory.buildSection(Statistics()))

    override fun onChoiceSelected(choice: TorriTecViewData) {
        // When navigation is null, the selection is dropped; otherwise the choice type is passed
        // with this view model as the source.
        navigation?.onChoiceSelected(choice.type, this)
    }
}
