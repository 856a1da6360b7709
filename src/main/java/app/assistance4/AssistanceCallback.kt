package app.assistance4

import app.assistance11.AssistanceType
import assistance.navigation.AssistanceContract

/**
 * Callback interface for assistance navigation events.
 */
interface AssistanceCallback {

    /**
     * Navigates back to the previous screen in the assistance flow.
     *
     * @param from the current contract of the assistance navigation.
     */
    fun onNavigateBack(from: AssistanceContract)

    /**
     * Selects a specific assistance type.
     *
     * @param assistanceType the [AssistanceType] to select.
     * @param from the current contract of the assistance navigation.
     */
    fun onAssistanceSelected(assistanceType: AssistanceType, from: AssistanceContract)

    /**
     * Requests help.
     *
     * @param from the current contract of the assistance navigation.
     */
    fun onHelpRequested(from: AssistanceContract)
}
