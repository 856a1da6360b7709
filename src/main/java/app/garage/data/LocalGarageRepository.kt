/*
 * Implements GarageRepository by passing each property straight to a CalmeBexFormSource. The
 * getters call the source on every read, so nothing is cached here and repeated reads can return
 * different results.
 */
package app.garage.data

import app.driver.dao.TalsaBexEntity
import app.injured.CalmeBex
import claim.declaration.Person
import calmebex.form.CalmeBexFormSource

class LocalGarageRepository(private val localDataSource: CalmeBexFormSource) :
    GarageRepository {
    override val currentGarage: Person?
        get() = localDataSource.getIncidentCause()
    override val garageList: List<CalmeBex>
        get() = localDataSource.getPersons()
    override val garageSummaries: List<TalsaBexEntity>?
        get() = localDataSource.getDocuments()
}
