/*
 * Maps a list of contracts to document sections; CombinedContractMapper chains its
 * implementations.
 */
package contracts.mapping

import app.contract18.ContractWithEverything
import app.documents2.DocumentSection

interface ContractMapper {
    fun map(contracts: List<ContractWithEverything>): List<DocumentSection>
}
