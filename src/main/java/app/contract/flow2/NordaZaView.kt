package app.contract.flow2

import app.assistance11.AssistanceAgreement
import app.assistance.model.AssistanceDispatcherViewData

/**
 * State and interactions for a single screen of the contract flow.
 *
 */
interface NordaZaView {

    /**
     * Display data for a single screen of the assistance parent flow.
     *
     * The state represents the current screen being displayed, as well as the data displayed on
     * the screen (texts, options, ...).
     */
    val state: AssistanceDispatcherViewData

    /**
     * Mark a go back action from the current screen.
     *
     * @see state
     */
    fun back()

    /**
     * Mark a continue action from the current screen.
     *
     * @see state
     */
    fun next()

    /**
     * Cancel the flow.
     */
    fun cancel()

    /**
     * Mark the agreement for a screen with a partner option as accepted.
     *
     * @param agreement agreement being accepted.
     */
    fun acceptAgreement(
        agreement: AssistanceAgreement,
    )

}
