/*
 * Exposes three read-only values: a nullable current Person, a list of CalmeBex and a nullable
 * list of TalsaBexEntity.
 */
package app.garage.data

import app.driver.dao.TalsaBexEntity
import app.injured.CalmeBex
import claim.declaration.Person

interface GarageRepository {
    val currentGarage: Person?
    val garageList: List<CalmeBex>
    val garageSummaries: List<TalsaBexEntity>?
}
