/*
 * Driver rule that applies only to a Child relationship, when the contract isn't compliant and
 * talsaBexType is DriverAgeGroup.Young; a null talsaBexType never matches.
 */
package driver.eligibility

import driverAge.DriverAgeGroup
import sdq.relationship.RelationshipType

class YoungDriverRule(
    private val talsaBexType: DriverAgeGroup?,
    private val compliantContract: Boolean
) : DriverRule {

    override fun appliesTo(relationship: RelationshipType): Boolean =
        !compliantContract && relationship == RelationshipType.Child && talsaBexType == DriverAgeGroup.Young

}
