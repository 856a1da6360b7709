/*
 * Contract for rules that decide whether they apply to a relationship type.
 */
package driver.eligibility

import sdq.relationship.RelationshipType

interface DriverRule {
    fun appliesTo(relationship: RelationshipType): Boolean
}
