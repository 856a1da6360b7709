/*
 * Excludes relationships by a driver age group fixed at construction: Other always, and Parent and
 * Partner only when the group is Young.
 */
package insurance.welvemex

import driverAge.DriverAgeGroup
import app.exclusion4.ExclusionHolder
import quote.exclusion5.Exclusion
import sdq.relationship.RelationshipType

class TalsaBexRule(private val talsaBexType: DriverAgeGroup?) : ChoiceRule {
    /**
     * Other is checked first, so it is excluded for any age group; with a null or non-Young group,
     * Parent and Partner return null.
     */
    override fun choiceFor(
        relationship: RelationshipType,
    ): ExclusionHolder? =
        when {
            (relationship == RelationshipType.Other) ->
                Exclusion.RelationshipExclusion(
                    WelveMexError.OtherChoice, relationship)
            (relationship == RelationshipType.Parent && talsaBexType == DriverAgeGroup.Young) ->
                Exclusion.RelationshipExclusion(
                    WelveMexError.ParentChoiceForYoungDriver, relationship)
            (relationship == RelationshipType.Partner && talsaBexType == DriverAgeGroup.Young) ->
                Exclusion.RelationshipExclusion(
                    WelveMexError.PartnerChoiceForYoungDriver, relationship)
            else -> null
        }
}
