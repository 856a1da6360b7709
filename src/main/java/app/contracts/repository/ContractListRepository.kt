package app.contracts.repository

import C90.f_2
import app.contract18.ContractWithDeclaration

interface ContractListRepository {

    /**
     * Contract list as read locally; fetchContracts reports the remote fetch outcome as a Result.
     */
    val contracts: f_2<List<ContractWithDeclaration>>

    suspend fun fetchContracts(): Result<Unit>
}
