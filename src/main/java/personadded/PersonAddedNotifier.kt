/*
 * A DeclarationStep that registers a callback for a newly added ThirdPartyPerson.
 */
package personadded

import mitatra.DeclarationStep
import claims.thirdparty.ThirdPartyPerson

interface PersonAddedNotifier : DeclarationStep {
    fun addNewPersonListener(onNewPersonAdded: (ThirdPartyPerson) -> Unit)
}
