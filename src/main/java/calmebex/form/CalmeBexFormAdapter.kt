/*
 * Serves a CalmeBexFormContext as a form source: the driver becomes the incident cause,
 * calmeBexList the persons and additionalDrivers the documents, read on every call.
 */
package calmebex.form

import app.claims.calmebex.CalmeBexFormCoordinator.CalmeBexFormContext
import app.driver.dao.TalsaBexEntity
import app.injured.CalmeBex
import claim.declaration.Person

class CalmeBexFormAdapter(
    private val calmeBexFormContext: CalmeBexFormContext,
) : CalmeBexFormSource {

    override fun getIncidentCause(): Person? = calmeBexFormContext.driver
    override fun getPersons(): List<CalmeBex> = calmeBexFormContext.calmeBexList
    override fun getDocuments(): List<TalsaBexEntity>? = calmeBexFormContext.additionalDrivers

}
