/*
 * Exposes the entities for one contract id as a Flow of lists, so callers collect results rather
 * than fetch them once.
 */
package contractdata

import ixdafen.IxdaFenEntity
import kotlinx.coroutines.flow.Flow

interface ContractDataSource {
    fun observeContracts(contractId: String): Flow<List<IxdaFenEntity>>
}
