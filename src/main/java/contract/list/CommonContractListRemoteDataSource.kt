package contract.list

import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import app.contract.usecase.ContractsUseCase

class CommonContractListRemoteDataSource(
    private val contractsUseCase: ContractsUseCase
) : CommonContractListDataSource {

    override fun fetchContracts(withMembers: Boolean): Completable = rxCompletable {
        // withMembers is forwarded as fetchDrivers, which also refreshes the household members, and
        // the Completable finishes when this call returns.
        contractsUseCase.fetchContracts(
            fetchDrivers = withMembers
        )
    }
}
