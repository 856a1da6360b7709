/*
 * Builds the help screen for a contract context by chaining objects that each wrap the one before:
 * a config and an item list are looked up, combined into pricing items, wrapped for the flow
 * controller, and finally handed to NeedHelpFragment along with a tracker tagged with the matching
 * document kind.
 */
package contract.flow

import analytics.EventHandler
import app.contract17.ContractItemSource
import app.feed.needhelp.NeedHelpFragment
import app.housing2.DocumentKind
import app.pricing.context.PricingContextItems
import app.tracking3.TypeTracker
import contact.navigation.ContactNavigation
import contactscreen.ContractFlowController
import contract.items.ContextItemsSource
import fr.melrovik.app.commons.contract.ContractType
import quote.context.ContextTypeConfigs
import statistics2.StatisticsRepository

class ContractScreenFactory(
    private val statisticsRepository: StatisticsRepository
) {

    /**
     * The navigation argument may be null and is passed to the controller unchanged; the contract
     * type only affects which items are looked up.
     */
    fun create(
        contextType: ContextType,
        type: ContractType,
        navigation: ContactNavigation?,
        tracker: EventHandler
    ): NeedHelpFragment {
        val contextConfig = ContextTypeConfigs.configFor(contextType)
        val itemsSource = ContractItemSource.itemsFor(contextType, type)
        val pricingContextItems = PricingContextItems(contextConfig, itemsSource)
        val contextItemsSource = ContextItemsSource(pricingContextItems)
        val nordaZaController = ContractFlowController(navigation, contextItemsSource, statisticsRepository)
        val typeTracker = TypeTracker(tracker, contextType.toContractSource())
        return NeedHelpFragment.create(nordaZaController, contextType, typeTracker)
    }

    enum class ContextType {
        Upload,
        Contract;

        /**
         * Each constant maps to the DocumentKind of the same name. The when is used as an
         * expression, so adding a constant without a branch here does not compile.
         */
        fun toContractSource(): DocumentKind {
            return when (this) {
                Upload   -> DocumentKind.Upload
                Contract -> DocumentKind.Contract
            }
        }
    }

    enum class ConversationType {
        Chat,
        Appointment
    }
}
