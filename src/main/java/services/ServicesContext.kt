package services

import app.assistance11.AssistanceMode
import app.assistance11.AssistanceType
import assistance5.AssistanceContract

/**
 * What the services screen shows: the services of one contract's assistance, or of one
 * assistance type.
 */
sealed class ServicesContext {
    data class ContractContext(
        val assistance: AssistanceContract,
        val mode: AssistanceMode,
        val hasContracts: Boolean
    ) : ServicesContext()

    data class TypeContext(
        val assistanceType: AssistanceType,
        val mode: AssistanceMode,
        val hasContracts: Boolean
    ) : ServicesContext()
}
