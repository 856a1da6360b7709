/*
 * Contract for any source that supplies Statistics as an RxJava Observable.
 */
package app.data.statistics

import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics
import io.reactivex.rxjava3.core.Observable

interface StatisticsDataSource {
    fun fetch(): Observable<Statistics>
}
