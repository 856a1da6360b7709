package local2

import app.database.AppDatabase
import app.quote5.QuoteFull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

/**
 * Source locale des devis, basée sur le [AppDatabase].
 *
 * Un devis et ses entités liées sont écrits ou supprimés dans une transaction unique
 * (sauf [deleteById], qui ne supprime que le devis).
 */
class QuoteLocalDataSource(private val appDatabase: AppDatabase) {

    fun observeQuotes(limit: Int): Flow<List<QuoteFull>> =
        appDatabase.quoteDao.observeLatest(limit)

    fun saveAll(quotes: List<QuoteFull>) {
        appDatabase.runInTransaction {
            // Supprime tous les devis, ainsi que les déclarations liées aux devis entrants.
            clearByIds(appDatabase, quotes.map { it.quote.quoteId })

            appDatabase.quoteDao.insertQuotes(quotes.map { it.quote })
            // mapNotNull skips quotes that lack this declaration, so the DAO may receive an empty
            // list.
            appDatabase.notificationDao.insertCarDeclarations(quotes.mapNotNull { it.carDeclarationWithDrivers?.carDeclaration })
            appDatabase.documentDao.insertAll(quotes.mapNotNull { it.carDeclarationWithDrivers }.flatMap { it.telroTra })
            appDatabase.productDao.insertAll(quotes.mapNotNull { it.carDeclarationWithDrivers }.flatMap { it.accompaniedDrivers })
            appDatabase.priceDao.insertAll(quotes.mapNotNull { it.carDeclarationWithDrivers?.quaviNixOptions })
            appDatabase.notificationDao.insertHousings(quotes.mapNotNull { it.houseDeclaration })
            appDatabase.notificationDao.insertMotorbikes(quotes.mapNotNull { it.motoDeclaration })
            appDatabase.notificationDao.insertMobiles(quotes.mapNotNull { it.mobileDeclaration })
            // Guarantees of all quotes are flattened into one insert.
            appDatabase.quoteDao.insertGuaranties(quotes.flatMap { it.guarantees })
        }
    }

    fun save(quote: QuoteFull) {
        val quoteId = quote.quote.quoteId
        appDatabase.runInTransaction {
            // deleteById is suspending while the runInTransaction block is not, so runBlocking
            // keeps the delete inside the same transaction as the inserts that follow.
            runBlocking { appDatabase.quoteDao.deleteById(quoteId) }
            // Old rows for this quoteId are deleted before the inserts, so saving an existing
            // quote again replaces its declarations.
            appDatabase.notificationDao.deleteCarDeclarationByQuoteId(quoteId)
            appDatabase.notificationDao.deleteHousingByQuoteId(quoteId)
            appDatabase.notificationDao.deleteMotorbikeByQuoteId(quoteId)
            appDatabase.notificationDao.deleteMobileByQuoteId(quoteId)

            appDatabase.quoteDao.insertQuote(quote.quote)
            // Each nested entity is optional: a quote with no car declaration skips drivers and
            // contract options entirely.
            quote.carDeclarationWithDrivers?.let { carDWD ->
                carDWD.carDeclaration?.let { carDeclaration ->
                    appDatabase.notificationDao.insertCarDeclaration(carDeclaration)
                }
                appDatabase.documentDao.insertAll(carDWD.telroTra)
                appDatabase.productDao.insertAll(carDWD.accompaniedDrivers)
                carDWD.quaviNixOptions?.let { entity ->
                    appDatabase.priceDao.insert(entity)
                }
            }
            quote.houseDeclaration?.let {
                appDatabase.notificationDao.insertHousing(it)
            }
            quote.motoDeclaration?.let {
                appDatabase.notificationDao.insertMotorbike(it)
            }
            quote.mobileDeclaration?.let {
                appDatabase.notificationDao.insertMobile(it)
            }
            appDatabase.quoteDao.insertGuaranties(quote.guarantees)
        }
    }

    suspend fun deleteById(id: String) {
        appDatabase.quoteDao.deleteById(id)
    }

    fun clearAll() {
        appDatabase.runInTransaction {
            clearAllInTransaction(appDatabase, this)
        }
    }

    private fun clearAllInTransaction(database: AppDatabase, quoteLocal: QuoteLocalDataSource) {
        // Ids are read before clearByIds runs, because it deletes every quote row first and the
        // declarations are then removed by these ids.
        val quoteIds = database.quoteDao.getAll().map { it.quote.quoteId }
        quoteLocal.clearByIds(database, quoteIds)
    }

    private fun clearByIds(database: AppDatabase, quoteIds: List<String>) {
        // This removes every quote row whatever quoteIds holds; only the declaration deletes below
        // are limited to the given ids.
        database.quoteDao.deleteAll()
        database.notificationDao.deleteCarDeclarations(quoteIds)
        database.notificationDao.deleteHousings(quoteIds)
        database.notificationDao.deleteMotorbikes(quoteIds)
        database.notificationDao.deleteMobiles(quoteIds)
    }
}
