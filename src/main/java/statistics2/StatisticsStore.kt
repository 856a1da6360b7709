/*
 * Covers reading, updating and observing one Statistics value through both a coroutine Flow and an
 * RxJava Observable.
 */
package statistics2

import kotlinx.coroutines.flow.Flow
import io.reactivex.rxjava3.core.Observable
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics

interface StatisticsStore {
    fun update(updateCompletion: (Statistics) -> Statistics)

    fun get(): Statistics?

    fun getFlow(): Flow<Statistics?>

    fun getObservable(): Observable<Statistics>
}
