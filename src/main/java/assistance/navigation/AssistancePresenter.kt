/*
 * Implements that contract by mapping the title and types into view state once, then forwarding
 * each action, together with itself, to the optional callback.
 */
package assistance.navigation

import app.assistance11.AssistanceType
import app.assistance4.AssistanceCallback
import assistance4.AssistanceTypeChoiceItem
import assistance4.AssistanceTypeChoiceMapper

class AssistancePresenter(
    title: Int,
    assistanceTypes: List<AssistanceType>,
    private val navigation: AssistanceCallback?,
): AssistanceContract {

    override val viewState = AssistanceTypeChoiceMapper.toChoices(title, assistanceTypes)
    /**
     * With a null callback, every action does nothing.
     */
    override fun onBack() {
        navigation?.onNavigateBack(this)
    }

    override fun onItemClick(item: AssistanceTypeChoiceItem) {
        navigation?.onAssistanceSelected(item.type, this)
    }

    override fun onContinue() {
        navigation?.onHelpRequested(this)
    }
}
