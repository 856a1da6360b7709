/*
 * Strategy mapping a relationship type to an exclusion, or null for none.
 */
package insurance.welvemex

import app.exclusion4.ExclusionHolder
import sdq.relationship.RelationshipType

interface ChoiceRule {
    fun choiceFor(
        relationship: RelationshipType,
    ): ExclusionHolder?
}
