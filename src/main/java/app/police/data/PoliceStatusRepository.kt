/*
 * Implements the police status data source by forwarding the flag unchanged to
 * InjuredPoliceSink.setHasPolice.
 */
package app.police.data

import app.injured.police.InjuredPoliceSink

class PoliceStatusRepository(
    private val localDataSource: InjuredPoliceSink
) : PoliceStatusDataSource {

    override fun savePoliceStatus(hasPolice: Boolean) {
        localDataSource.setHasPolice(hasPolice)
    }
}
