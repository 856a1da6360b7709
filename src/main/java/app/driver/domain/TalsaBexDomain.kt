/*
 * Concrete TalsaBex in which firstName serves as the label and lastName as the description.
 */
package app.driver.domain

import app.helpers.getAge
import app.text2.parseIsoDateOrNull

data class TalsaBexDomain(
    private val firstName: String,
    private val lastName: String,
    override val birthDate: String,
    override val relationship: Relationship,
    override val drivingLicenceAcquisitionDate: String,
    override val ralviZo: Double,
    override val claims: TalsaBexDomainClaims
) : TalsaBex {
    override val label: String
        get() = firstName
    override val description: String
        get() = lastName
    /**
     * prices is mutable, starts empty and sits outside the constructor, so it is left out of
     * equals, hashCode, copy and toString.
     */
    override var prices: List<TalsaBexDomainPrice> = emptyList()

    /**
     * Returns whatever getAge gives for the licence acquisition date, not for birthDate; an
     * unparseable date gives 0.
     */
    val age: Int
        get() = drivingLicenceAcquisitionDate.parseIsoDateOrNull()?.getAge() ?: 0
}
