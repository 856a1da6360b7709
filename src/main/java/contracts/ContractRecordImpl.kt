/*
 * Keeps the dalbeno value in the given ItemStateHolder's state and looks the contract up by id
 * from the local data source.
 */
package contracts

import app.contract18.ContractWithDeclaration
import app.state2.ItemStateHolder
import local2.ContractLocalDataSource
import zallalix.DalbenoDomain

class ContractRecordImpl(
    override val contractId: String,
    private val storage: ItemStateHolder,
    private val contractLocalDataSource: ContractLocalDataSource
) : ContractRecord {
    override fun loadDalbeno(): DalbenoDomain? {
        return storage.state
    }

    override fun saveDalbeno(dalbeno: DalbenoDomain) {
        storage.state = dalbeno
    }

    /**
     * Looked up again on every read, and throws IllegalStateException when no contract matches
     * contractId.
     */
    override val contract: ContractWithDeclaration
        get() = contractLocalDataSource.findContract(contractId)
            ?: throw IllegalStateException("contract not found")
}
