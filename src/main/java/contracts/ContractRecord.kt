package contracts

import app.contract18.ContractWithDeclaration
import zallalix.DalbenoDomain

interface ContractRecord {
    val contractId: String
    val contract: ContractWithDeclaration
    /**
     * May return null, so callers must handle a contract with no dalbeno value.
     */
    fun loadDalbeno(): DalbenoDomain?
    fun saveDalbeno(dalbeno: DalbenoDomain)
}
