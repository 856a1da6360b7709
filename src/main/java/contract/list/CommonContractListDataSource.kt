package contract.list

import app.common.rx.Completable

interface CommonContractListDataSource {

    /**
     * withMembers chooses whether associated objects are fetched along with the contracts.
     */
    fun fetchContracts(
        withMembers: Boolean,
    ): Completable
}
