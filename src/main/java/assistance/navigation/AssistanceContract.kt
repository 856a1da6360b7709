/*
 * Defines the state and user actions that an assistance type choice screen relies on.
 */
package assistance.navigation

import assistance4.AssistanceTypeChoice
import assistance4.AssistanceTypeChoiceItem

interface AssistanceContract {
    val viewState: AssistanceTypeChoice
    fun onBack()
    fun onItemClick(item: AssistanceTypeChoiceItem)
    fun onContinue()
}
