/*
 * Observes the contract document of the given contract from the database, emitting one value per
 * database emission. ContractDocumentFlow wraps the DAO's list flow and collects it through
 * ContractDocumentCollector, which forwards the first item of each list, or null if the list is
 * empty.
 */
package warranties

import app.contracts.entity.ContractDocumentEntity
import app.contracts.entity.ContractDocumentType
import app.database.AppDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WarrantiesDetailsLocalDataSource(
    private val appDatabase: AppDatabase
) {
    /**
     * Queries only documents of type ContractDocumentType.Contract. For example, an emitted list
     * [a, b] yields a, and an empty list yields null.
     */
    fun getContractDocument(contractId: String): Flow<ContractDocumentEntity?> {
        return ContractDocumentFlow(appDatabase.getBankDao().observeDocumentsByType(contractId, ContractDocumentType.Contract))
    }

    // Emits the first document of each list from the upstream flow, or null when the list is empty.
    class ContractDocumentFlow(private val upstream: Flow<List<ContractDocumentEntity>>): Flow<ContractDocumentEntity?> {
        override suspend fun collect(collector: FlowCollector<ContractDocumentEntity?>) {
            upstream.collect(ContractDocumentCollector(collector))
        }

        class ContractDocumentCollector<T>(private val downstream: FlowCollector<ContractDocumentEntity?>) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // In collect, T is inferred as List<ContractDocumentEntity>, which matches this
                // cast.
                @Suppress("UNCHECKED_CAST")
                downstream.emit((value as List<ContractDocumentEntity>).firstOrNull())
            }
        }

    }
}
