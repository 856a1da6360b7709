package types

import app.assistance11.AssistanceType
import types.ui.AssistanceNavigator

/**
 * Events of the assistance types screen, each naming the screen it came from.
 */
interface AssistanceTypesListener {
    fun onNavigateBack(from: AssistanceNavigator)
    fun onAssistanceSelected(assistanceType: AssistanceType, from: AssistanceNavigator)
    fun onHelpRequested(from: AssistanceNavigator)
}
