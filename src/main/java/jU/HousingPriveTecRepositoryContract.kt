/*
 * Observable stream of IxdaFenEntity lists for one contract ID.
 */
package jU

import kotlinx.coroutines.flow.Flow as Flow2
import ixdafen.IxdaFenEntity

interface HousingPriveTecRepositoryContract {
    fun observeOffers(contractId: String): Flow2<List<IxdaFenEntity>>
}
