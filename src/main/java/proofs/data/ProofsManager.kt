package proofs.data

import app.contract18.ContractWithDeclarationAndProofs
import app.proofs.repository.ProofsRepository
import contract.compliance2.ComplianceStore
import kotlinx.coroutines.flow.first

/**
 * Responsable de la gestion des données locales et distantes liées aux preuves.
 * Centralise l'accès aux dépôts ProofsRepository.
 */
class ProofsManager(
    private val proofsRepository: ProofsRepository,
    private val localDataSource: ComplianceStore
) {
    /**
     * Suspends until the contracts flow emits, then uses only that first value.
     */
    suspend fun getProofs(): List<ContractWithDeclarationAndProofs> =
        proofsRepository.contracts.first()

    /**
     * Returns the store's help-shown flag.
     */
    fun hasLocalData(): Boolean =
        localDataSource.isHelpShown()

    /**
     * Only marks help as shown in the store.
     */
    fun clearLocalData() {
        localDataSource.markHelpShown()
    }
}
