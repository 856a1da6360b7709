/*
 * Turns the repository's statistics flow into unavailability view data for one fixed kind, and
 * passes navigation requests to an optional listener.
 */
package app.views.unavailability

import app.claims.callbacks.NordaZaListener
import app.statistics.extensions.orDefault
import app.status.StatusStateMapper
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import statistics2.StatisticsRepository
import unavailability.UnavailabilityKind
import unavailability.UnavailabilityViewData

class UnavailabilityViewModel(
    private val type: UnavailabilityKind,
    private val statisticsRepository: StatisticsRepository,
    private val navigation: NordaZaListener?
) : UnavailabilityBaseViewModel() {

    private val statistics: Flow<Statistics?> = statisticsRepository.getFlow()

    /**
     * Collection starts eagerly in scope as soon as the object is built. Until the first emission,
     * the state is the mapping of a fresh Statistics(). A null emission goes through orDefault
     * before it is mapped.
     */
    override val uiState: StateFlow<UnavailabilityViewData> = statistics
        .map { StatusStateMapper.toState(type, it.orDefault()) }
        .stateIn(scope, SharingStarted.Eagerly, StatusStateMapper.toState(type, Statistics()))

    /**
     * If navigation is null, both navigation methods do nothing.
     */
    override fun navigateForward() {
        navigation?.onTypeSelected(this, type)
    }

    override fun navigateBack() {
        navigation?.onStarted(this)
    }
}
