package app.assistance9

import app.assistance11.AssistanceMode
import app.assistance11.AssistanceType
import assistance5.AssistanceContract

/**
 * Context from which the assistance dispatcher is started: either a specific assistance
 * contract or an assistance type.
 */
sealed class AssistanceDispatcherContext private constructor(
    open val mode: AssistanceMode,
    open val hasContracts: Boolean,
) {
    /**
     * Starts the flow from an existing assistance contract.
     */
    data class AssistanceDispatcherContractContext(
        val assistance: AssistanceContract,
        override val mode: AssistanceMode,
        override val hasContracts: Boolean
    ) : AssistanceDispatcherContext(mode, hasContracts)

    /**
     * Starts the flow from an assistance type.
     */
    data class AssistanceDispatcherTypeContext(
        val assistanceType: AssistanceType,
        override val mode: AssistanceMode,
        override val hasContracts: Boolean
    ) : AssistanceDispatcherContext(mode, hasContracts)
}
