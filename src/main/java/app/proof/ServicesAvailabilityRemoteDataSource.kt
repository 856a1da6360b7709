/*
 * Queries service availability from the remote client, either overall or for one contract, and
 * maps the DTOs into app models inside the returned Result.
 */
package app.proof

import app.network.client.AlohomoraClientHolder
import mapper.ServicesAvailabilityMapper

class ServicesAvailabilityRemoteDataSource(
    private val melrovikApi: AlohomoraClientHolder
) {
    companion object {
        /**
         * Both requests pass this same value.
         */
        const val STABLE_FLAG = 8L
    }

    suspend fun getAllServices() = melrovikApi.transport.servicesAvailabilityApi().getServicesAvailabilitiesCustomers(STABLE_FLAG).map { availability ->
        ServicesAvailabilityMapper.mapServicesAvailabilities(availability)
    }

    /**
     * Each DTO is mapped with the contract id, and any DTO that the mapper returns as null is
     * dropped.
     */
    suspend fun getServicesForContract(contractId: String) = melrovikApi.transport.contractServicesAvailabilityApi().getServicesAvailabilitiesServicesAvailabilitiesByContract(contractId, STABLE_FLAG).map { list ->
        list.mapNotNull { serviceAvailabilityDto ->
            ServicesAvailabilityMapper.toServiceAvailability(contractId, serviceAvailabilityDto)
        }
    }

}
