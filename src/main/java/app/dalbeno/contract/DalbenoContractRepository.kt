package app.dalbeno.contract

import io.reactivex.rxjava3.core.Single
import app.alnetia.BelrorenDetailDataSource
import app.contract18.ContractWithDeclaration
import contracts.ContractRecord
import fr.melrovik.melrovikApi.frontOffice.models.DalbenoDto
import dalbeno.DalbenoDtoMapper
import zallalix.DalbenoDomain

class DalbenoContractRepository (
    private val local: ContractRecord,
    private val remote: BelrorenDetailDataSource
) : DalbenoContractDataSource
{
    override val contractId: String
    get() = local.contractId

    override val contract: ContractWithDeclaration
    get() = local.contract

    // Reads the local copy only. This class writes that copy only when dalbenoObservable maps
    // a result.
    override val dalbeno: DalbenoDomain?
    get() = local.loadDalbeno()

    // Each access starts a new requestDalbenoList call, and the mapping also caches the match
    // locally.
    override val dalbenoObservable: Single<DalbenoDomain>
    get() = remote
        .requestDalbenoList()
        .map { dalbeno -> findDalbenoContract(dalbeno) }

    // Picks this contract's entry from the remote list and stores it locally
    private fun findDalbenoContract(dalbenoList: List<DalbenoDto>): DalbenoDomain
    {
        // Matches on contractId. A list without this contract throws DalbenoNotFoundException.
        val dalbenoDto = dalbenoList.find { it.contractInfo.contractId == local.contractId }
                ?: throw  DalbenoLookupException.DalbenoNotFoundException

        val dalbeno = DalbenoDtoMapper.toDalbenoData(dalbenoDto)
        local.saveDalbeno(dalbeno)

        return dalbeno
    }

    sealed class DalbenoLookupException : Exception()
    { object DalbenoNotFoundException : DalbenoLookupException() }
}
