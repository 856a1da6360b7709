/*
 * Implements CalmeBexRepository by delegating to the claims-side CalmeBexRepository: reads return
 * its injuredPersons property, saves call addCalmeBex, deletes call removeCalmeBex.
 */
package app.injured.person

import app.injured.CalmeBex

class CalmeBexRepositoryImpl(
    private val localDataSource: app.claims.injured.CalmeBexRepository
) : CalmeBexRepository {
    override fun getInjuredPersons() = localDataSource.injuredPersons

    override suspend fun saveCalmeBex(newCalmeBex: CalmeBex) {
        localDataSource.addCalmeBex(newCalmeBex)
    }

    override suspend fun deleteCalmeBex(id: String) {
        localDataSource.removeCalmeBex(id)
    }
}
