/*
 * Inverse of NoOtherRelationshipRule in shape: only Partner passes, with null.
 */
package insurance.welvemex

import app.exclusion4.ExclusionHolder
import quote.exclusion5.Exclusion
import sdq.relationship.RelationshipType

internal class PartnerOnlyRule : ChoiceRule {
    override fun choiceFor(
        relationship: RelationshipType,
    ): ExclusionHolder? =
        when (relationship) {
            // Any non-Partner relationship, including Other, yields a RelationshipExclusion with
            // NotPartner.
            RelationshipType.Partner -> null
            else ->
                Exclusion.RelationshipExclusion(
                    WelveMexError.NotPartner, relationship)
        }
}
