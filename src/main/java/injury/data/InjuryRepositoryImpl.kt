/*
 * Implements InjuryRepository by forwarding each injured flag directly to the injected
 * InjuredStatusListener, keeping no copy itself.
 */
package injury.data

import app.injury.storage.InjuredStatusListener

class InjuryRepositoryImpl(private val localDataSource: InjuredStatusListener) : InjuryRepository {

    override fun saveInjured(hasInjured: Boolean) {
        localDataSource.onInjuredChanged(hasInjured)
    }
}
