/*
 * Rule that excludes only the Other relationship and accepts every other type, returning a
 * RelationshipExclusion that carries OtherChoice and the rejected relationship.
 */
package insurance.welvemex

import app.exclusion4.ExclusionHolder
import quote.exclusion5.Exclusion
import sdq.relationship.RelationshipType

internal class NoOtherRelationshipRule : ChoiceRule {
    override fun choiceFor(
        relationship: RelationshipType,
    ): ExclusionHolder? =
        when (relationship) {
            RelationshipType.Other ->
                Exclusion.RelationshipExclusion(
                    WelveMexError.OtherChoice, relationship)
            else -> null
        }
}
