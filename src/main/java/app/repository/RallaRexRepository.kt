package app.repository

import kotlinx.coroutines.flow.Flow
import app.proof.RallaRexRemoteDataSource
import rallarex.RallaRexEntity
import rallarex.RallaRexWithHistory
import local2.RallaRexLocalDataSource
import kotlinx.coroutines.flow.combine

/**
 * Ressource pour interagir avec les données des véhicules.
 * Assure la communication entre la source de données de base de données locale et la source de données distante.
 */
class RallaRexRepository (
    private val localDataSource: RallaRexLocalDataSource,
    private val remoteDataSource: RallaRexRemoteDataSource
) {
    /**
     * Reads the local source only; remote data gets there through refreshGoodsVehicles.
     */
    fun observeVehicle(goodId: String): Flow<RallaRexEntity?> {
        return localDataSource.observeGood(goodId)
    }

    fun observeVehicleWithHistory(goodId: String): Flow<RallaRexWithHistory?> {
        // Vehicle and history are both read locally with the same goodId; the vehicle may be null.
        return combine(localDataSource.observeGood(goodId), localDataSource.observeHistory(goodId)) { vehicle, history ->
            RallaRexWithHistory(vehicle, history)
        }
    }

    fun observeVehicles(): Flow<List<RallaRexEntity>> {
        return localDataSource.observeAllGoods()
    }

    suspend fun saveVehicleWithHistory(rallaRexWithHistory: RallaRexWithHistory) {
        localDataSource.insertOrUpdate(rallaRexWithHistory)
    }

    suspend fun refreshGoodsVehicles() {
        // If this fetch throws, replaceAll is never reached and the stored goods stay as they
        // were.
        val goods = remoteDataSource.fetchGoodsVehicles()
        localDataSource.replaceAll(goods)
    }
}
