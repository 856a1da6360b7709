/*
 * Turns relationship types into a titled choice list, one choice per type in input order.
 */
package talvevio

import app.choice3.ChoiceViewData
import fr.melrovik.app.R
import sdq.relationship.RelationshipType
import sdq.relationship.SDQRelationshipViewData as RelationshipViewData

object RelationshipMapper {

    /**
     * The name is reused as the id and, lowercased, as the test id.
     */
    private fun RelationshipType.toItem(): ChoiceViewData =
        ChoiceViewData(
            id = name,
            title = label,
            image = icon,
            trackingValue = trackingValue,
            testId = name.lowercase()
        )

    /**
     * An empty list yields a view with the title and no choices.
     */
    fun toViewData(relationships: List<RelationshipType>): RelationshipViewData =
        RelationshipViewData(
            title = R.string.subscription_new_driver_title_select,
            choices = relationships.map { it.toItem() }
        )

}
