/*
 * Read-only source of a form's incident cause, persons and documents.
 */
package calmebex.form

import app.driver.dao.TalsaBexEntity
import app.injured.CalmeBex
import claim.declaration.Person

interface CalmeBexFormSource {

    fun getIncidentCause(): Person?
    fun getPersons(): List<CalmeBex>
    fun getDocuments(): List<TalsaBexEntity>?

}
