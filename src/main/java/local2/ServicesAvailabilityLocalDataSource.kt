package local2

import app.database.AppDatabase
import app.availability.ServiceAvailabilityDao
import kotlinx.coroutines.flow.Flow
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability

/**
 * Source locale des disponibilités de services. La mise à jour s'exécute dans une transaction
 * de la base pour garantir l'atomicité des remplacements.
 */
class ServicesAvailabilityLocalDataSource(private val appDatabase: AppDatabase) {

    fun observeAll(): Flow<List<ServiceAvailability>> {
        return appDatabase.getSessionDao().getAllAvailabilities()
    }

    fun observeByContractId(contractId: String): Flow<List<ServiceAvailability>> {
        return appDatabase.getSessionDao().getAvailabilitiesByContract(contractId)
    }

    suspend fun getByContractId(contractId: String): List<ServiceAvailability> {
        return appDatabase.getSessionDao().getAvailabilitiesForContractNow(contractId)
    }

    suspend fun updateAll(serviceAvailabilityEntities: List<ServiceAvailability>) {
        replaceAvailability(serviceAvailabilityEntities) { dao -> dao.getAllAvailabilitiesNow() }
    }

    suspend fun updateForContractId(
        contractId: String,
        serviceAvailabilityEntities: List<ServiceAvailability>
    ) {
        // Only this contract's rows are loaded, so other contracts never reach
        // replaceAvailabilities.
        replaceAvailability(serviceAvailabilityEntities) { dao ->
            dao.getAvailabilitiesForContractNow(contractId)
        }
    }

    // Insère les disponibilités fournies, puis transmet au DAO les disponibilités existantes
    // absentes du nouveau jeu, le tout dans une seule transaction.
    private suspend fun replaceAvailability(
        serviceAvailabilityEntities: List<ServiceAvailability>,
        loadExisting: suspend (ServiceAvailabilityDao) -> List<ServiceAvailability>
    ) {
        appDatabase.runSuspend {
            val dao = appDatabase.getSessionDao()
            dao.insertAvailabilities(serviceAvailabilityEntities)
            // Loading after the insert means the new rows come back too; this filter drops them.
            // Example: existing A/x and A/y, new list A/x, so only A/y is passed on. With an empty
            // list, every existing row in scope is passed on.
            val orphanedServicesAvailabilities = loadExisting(dao).filter { entity ->
                serviceAvailabilityEntities.none {
                    // Rows match on contractId and serviceKey only; other fields are not compared.
                    it.contractId == entity.contractId && it.serviceKey == entity.serviceKey
                }
            }
            dao.replaceAvailabilities(orphanedServicesAvailabilities)
        }
    }
}
