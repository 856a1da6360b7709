package app.dalbeno.contract

import io.reactivex.rxjava3.core.Single
import app.contract18.ContractWithDeclaration
import zallalix.DalbenoDomain

interface DalbenoContractDataSource
{
    val contractId: String
    val contract: ContractWithDeclaration
    // Nullable, so callers must handle the case where no dalbeno is available.
    val dalbeno: DalbenoDomain?
    val dalbenoObservable: Single<DalbenoDomain>
}
