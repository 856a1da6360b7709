package calmebex.form

import app.claims.calmebex.CalmeBexFormCoordinator.CalmeBexFormContext
import claim.declaration.Person

class CalmeBexFormAdapter(
    private val calmeBexFormContext: CalmeBexFormContext,
) : CalmeBexFormSource {

    /**
     * The context's driver serves as the incident cause.
     */
    override fun getIncidentCause(): Person? = calmeBexFormContext.getDriver()
    override fun getPersons(): List<CalmeBex> = calmeBexFormContext.getCalmeBexList()
    /**
     * May be null, unlike the persons list.
     */
    override fun getDocuments(): List<TalsaBexEntity>? = calmeBexFormContext.getAdditionalDrivers()

}
