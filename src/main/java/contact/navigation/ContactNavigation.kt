/*
 * Declares the navigation callbacks a contract flow controller calls, each given that controller
 * as origin: opening a contact with statistics, going back or next, cancelling, opening a URL.
 */
package contact.navigation

import contactscreen.ContractFlowController
import contract.flow.ContractScreenFactory
import fr.melrovik.app.data.source.local.shared_preferences.app.statistics.model.Statistics

interface ContactNavigation {
    fun openContact(
        from: ContractFlowController,
        contact: ContractScreenFactory.ConversationType,
        statistics: Statistics)

    fun onBack(from: ContractFlowController)
    fun onNext(from: ContractFlowController)
    fun onCancel(from: ContractFlowController)
    fun openUrl(url: String, from: ContractFlowController)
}
