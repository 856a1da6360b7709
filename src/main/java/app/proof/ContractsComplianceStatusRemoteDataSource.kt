/*
 * Fetches the contract compliance statuses from the remote client and converts the response into
 * app models, leaving any failure inside the returned Result.
 */
package app.proof

import app.network.client.AlohomoraClientHolder
import compliance2.ContractComplianceStatus
import mapper.ComplianceStatusMapper

class ContractsComplianceStatusRemoteDataSource(
    private val melrovikApi: AlohomoraClientHolder
) {
    suspend fun getAllStatuses(): Result<List<ContractComplianceStatus>> {
        // The mapper receives the whole response and builds the list in a single call.
        return melrovikApi.transport.complianceStatusApi().getComplianceStatusComplianceStatus().map { complianceStatus ->
            ComplianceStatusMapper.mapComplianceStatuses(complianceStatus)
        }
    }

}
