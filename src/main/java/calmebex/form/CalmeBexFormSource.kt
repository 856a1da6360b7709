package calmebex.form

import claim.declaration.Person

interface CalmeBexFormSource {

    fun getIncidentCause(): Person?
    fun getPersons(): List<CalmeBex>
    /**
     * Nullable, unlike getPersons.
     */
    fun getDocuments(): List<TalsaBexEntity>?

}
