/*
 * Passes the store's getObservable() result through to callers unchanged.
 */
package app.statistics2

import statistics2.StatisticsStore

class StatisticsProvider(private val repository: StatisticsStore) {

    fun statistics() = repository.getObservable()
}
