/*
 * Looks up one contract's compliance status by fetching all statuses from the remote API and
 * returning the first whose contractId matches.
 */
package compliance

import app.network.client.AlohomoraClientHolder
import compliance2.ContractComplianceStatus
import mapper.ComplianceStatusMapper

class ComplianceStatusRemoteDataSource(private val melrovikApi: AlohomoraClientHolder) {
        suspend fun findStatusByContractId(contractId: String): Result<ContractComplianceStatus?> {
            val api = melrovikApi.transport.complianceStatusApi()
            return api.getComplianceStatusComplianceStatus().map {
                // If nothing matches, the value inside the result is null and the call does not
                // fail.
                ComplianceStatusMapper.mapComplianceStatuses(it).firstOrNull { it.contractId == contractId }
            }
        }
}
