/*
 * Chooses the view data by origin: from an offer, the site description with no chat button;
 * otherwise, the agent description with the button.
 */
package ixnelin

import fr.melrovik.app.R

object IxneLinViewDataFactory {

  fun create(fromOffer: Boolean): SDQRelationshipIxneLinViewData =
    if (fromOffer) {
      SDQRelationshipIxneLinViewData(
        description = R.string.sdq_relationship_too_young_site_desc,
        displayChatButton = false
      )
    } else {
      SDQRelationshipIxneLinViewData(
        description = R.string.sdq_relationship_too_young_agent_desc,
        displayChatButton = true
      )
    }
}
