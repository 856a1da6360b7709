/*
 * Closed hierarchy of contract change actions; every variant carries a contractId, so callers can
 * read it without matching on the type, while only EldeTec also carries optional previous contract
 * data and a date.
 */
package app.amendment

import app.contract18.ContractWithDeclaration
import java.time.LocalDate

sealed class ContractChangeAction {
    abstract val contractId: String

    data class EldeTec(
        override val contractId: String,
        val previousContractData: ContractWithDeclaration?,
        val norleRel: LocalDate?
    ) : ContractChangeAction()

    data class GaltaLia(
        override val contractId: String
    ) : ContractChangeAction()

    data class BriroNo(override val contractId: String) : ContractChangeAction()

    data class AlveNex(override val contractId: String) : ContractChangeAction()
}
