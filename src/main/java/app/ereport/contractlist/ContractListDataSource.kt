/*
 * Supplies the e-report contract list from the local source, leaving out some contracts.
 * ContractsFlow wraps the observed upstream. On each collection it routes every emitted list
 * through ContractsFilterCollector, which forwards a filtered copy downstream.
 */
package app.ereport.contractlist

import app.contract.proof.toContractType
import app.contract18.ContractWithDeclaration
import contract.local.BaseContractRepository
import fr.melrovik.app.commons.contract.ContractType
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import local2.ContractLocalDataSource

class ContractListDataSource(
    private val contractLocalDataSource: ContractLocalDataSource
) : BaseContractRepository() {

    override fun getContracts(): Flow<List<ContractWithDeclaration>> {
        return ContractsFlow(contractLocalDataSource.observeContracts())
    }

    class ContractsFlow(
        private val upstream: Flow<List<ContractWithDeclaration>>
    ) : Flow<List<ContractWithDeclaration>> {

        override suspend fun collect(collector: FlowCollector<List<ContractWithDeclaration>>) {
            upstream.collect(collector = ContractsFilterCollector(downstream = collector))
        }

        class ContractsFilterCollector(
            private val downstream: FlowCollector<List<ContractWithDeclaration>>
        ) : FlowCollector<List<ContractWithDeclaration>> {

            override suspend fun emit(value: List<ContractWithDeclaration>) {
                // Mobile contracts are removed first. Then contracts without an effect date, or
                // with one later than the current time in milliseconds, are removed. An effect
                // date equal to that time is kept. An empty result is still emitted, so the screen
                // receives an empty list rather than nothing.
                value.filter {
                    it.toContractType() != ContractType.Mobile
                }.filter {
                    val today = Date().time
                    val startDate = it.contract.effectDate
                    startDate != null && startDate <= today
                }.let {
                    downstream.emit(it)
                }
            }
        }
    }
}
