package app.contract.list3

import app.contract18.ContractWithDeclaration
import app.contract18.isTerminatedOrCancelled
import app.contracts3.ContractStorage2
import contract.local.ContractRepositoryImpl
import kotlin.comparisons.compareValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import local2.ContractLocalDataSource

class ContractListRepository(contractLocalDataSource: ContractLocalDataSource, private val storage: ContractStorage2): ContractRepositoryImpl(contractLocalDataSource) {

    /**
     * Kept as a property because the plain constructor parameter is not reachable from methods,
     * only passed to the superclass.
     */
    private val contractLocalDataSource = contractLocalDataSource

    override fun getContracts() : Flow<List<ContractWithDeclaration>> {
        val flow = contractLocalDataSource.observeContractUpdates()
        // Each emitted list is sorted before it reaches the collector; upstream order is not
        // relied on.
        return ContractListFlow(flow)
    }

    class ContractListFlow(private val flow: Flow<List<ContractWithDeclaration>>) : Flow<List<ContractWithDeclaration>>{

        override suspend fun collect(collector: FlowCollector<List<ContractWithDeclaration>>) {
            flow.collect(ContractListCollector(collector))
        }

        class ContractListCollector(private val collector: FlowCollector<List<ContractWithDeclaration>>)
            : FlowCollector<List<ContractWithDeclaration>>{
            override suspend fun emit(value: List<ContractWithDeclaration>) {
                // sortedWith is stable, so order is kept within each group: [A(ended), B,
                // C(ended)] becomes [B, A, C].
                collector.emit(value.sortedWith(ContractStatusComparator()))
            }
        }
    }

    fun saveContract(contractId: String, contractRef: String){
        storage.contractId = contractId
        storage.contractRef = contractRef
    }

    // Terminated or cancelled contracts are sorted after the others.
    class ContractStatusComparator: Comparator<ContractWithDeclaration>{
        override fun compare(a: ContractWithDeclaration, b: ContractWithDeclaration): Int {
            // Terminated or cancelled maps to 1 and the rest to 0, so running contracts come first.
            return compareValues(if(a.contract.isTerminatedOrCancelled()) 1 else 0, if(b.contract.isTerminatedOrCancelled()) 1 else 0)
        }
    }
}
