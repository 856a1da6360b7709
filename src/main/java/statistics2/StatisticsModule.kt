/*
 * Builds the local statistics data source from the app-wide preferences.
 */
package statistics2

import local2.StatisticsLocalDataSource2
import preferences.AppPreferences as GlobalPreferences

class StatisticsModule {
    /**
     * Creates a new instance on every call, with no caching here.
     */
    fun provideStatisticsRepository(
        globalSharedPreference: GlobalPreferences
    ): StatisticsLocalDataSource2 = StatisticsLocalDataSource2(globalSharedPreference)
}
