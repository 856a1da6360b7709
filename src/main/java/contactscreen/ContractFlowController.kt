package contactscreen

import app.common.viewmodel.LifecycleAwareBase
import app.needhelp.PSNeedHelpViewState
import app.statistics.extensions.orDefault
import contact.navigation.ContactNavigation
import contract.flow.ContractScreenFactory
import contract.items.ContextItemsSource
import statistics2.StatisticsRepository

/**
 * Drives the need-help screen: it gives the screen its texts and questions and hands every action
 * to the contact navigation, with itself as the origin. A null navigation drops the actions.
 */
class ContractFlowController(
    private val navigation: ContactNavigation?,
    private val contextItemsSource: ContextItemsSource,
    private val statisticsRepository: StatisticsRepository,
) : LifecycleAwareBase() {

    fun getState(): PSNeedHelpViewState = contextItemsSource.getState()

    /**
     * The stored statistics go with the request; with none stored, the defaults do.
     */
    fun openConversation(conversationType: ContractScreenFactory.ConversationType) {
        navigation?.openContact(this, conversationType, statisticsRepository.get().orDefault())
    }

    /** An address tapped in an answer. */
    fun onItemClicked(chooserId: String) {
        navigation?.openUrl(chooserId, this)
    }

    fun onDismiss() {
        navigation?.onCancel(this)
    }

    fun onBackPressed() {
        navigation?.onBack(this)
    }

    fun onHidden() {
        navigation?.onNext(this)
    }
}
