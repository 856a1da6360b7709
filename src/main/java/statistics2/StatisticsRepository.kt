/*
 * Serves statistics reads, updates and change flows from the local source. The observable stream
 * instead pulls from the remote source and stores each value locally on its way through.
 */
package statistics2

import kotlinx.coroutines.flow.Flow
import io.reactivex.rxjava3.core.Observable
import app.statistics.extensions.normalizeCounts
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import local2.StatisticsLocalDataSource
import app.data.statistics.StatisticsDataSource

class StatisticsRepository(
    private val local: StatisticsLocalDataSource,
    private val remote: StatisticsDataSource
) : StatisticsStore {
    /**
     * The completion maps the current statistics to their replacement and is handed to the local
     * source unchanged.
     */
    override fun update(updateCompletion: (Statistics) -> Statistics) = local.updateStatistics(updateCompletion)

    override fun get() = local.getStatistics()

    override fun getFlow(): Flow<Statistics?> = local.observeStatistics()

    override fun getObservable(): Observable<Statistics> = remote
        .fetch()
        .doOnNext { statistics ->
            // Each fetched value is normalised and saved locally before being passed on.
            local.replaceStatistics(statistics.normalizeCounts())
        }

    /**
     * Not part of StatisticsStore, so it is reachable only through this concrete type.
     */
    fun clear() = local.clear()
}
