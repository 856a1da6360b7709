/*
 * Stores quotes with their car, housing, motorbike and mobile declarations, guarantees and related
 * rows in AppDatabase, and exposes the latest quotes as a Flow. saveAll replaces the whole stored
 * set, save replaces one quote by id, and clearAll empties the quote table. saveAll and clearAll
 * both go through clearByIds, which they call inside an open transaction. saveAll and save delete
 * before inserting, so declarations left from an earlier version of a quote are not kept.
 */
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
        appDatabase.getOrderDao().observeLatest(limit)

    fun saveAll(quotes: List<QuoteFull>) {
        appDatabase.runInTransaction {
            // Supprime tous les devis, ainsi que les déclarations liées aux devis stockés et entrants.
            val storedIds = appDatabase.getOrderDao().getAll().map { it.quote.id }
            // Ids come from both stored and incoming quotes, so declarations are removed for both:
            // stored [A, B] and incoming [B, C] give [A, B, C].
            clearByIds(appDatabase, (storedIds + quotes.map { it.quote.id }).distinct())

            appDatabase.getOrderDao().insertQuotes(quotes.map { it.quote })
            // mapNotNull skips quotes without that declaration, so a quote with no car adds
            // nothing here.
            appDatabase.getNotificationDao().insertCars(quotes.mapNotNull { it.carDeclarationWithDrivers?.carDeclaration })
            // flatMap merges the lists of every quote into a single insert call.
            appDatabase.getDocumentDao().insertAll(quotes.mapNotNull { it.carDeclarationWithDrivers }.flatMap { it.telroTra })
            appDatabase.getProductDao().insertAll(quotes.mapNotNull { it.carDeclarationWithDrivers }.flatMap { it.accompaniedDrivers })
            appDatabase.getPriceDao().insertAll(quotes.mapNotNull { it.carDeclarationWithDrivers?.quaviNixOptions })
            appDatabase.getNotificationDao().insertHousings(quotes.mapNotNull { it.houseDeclaration })
            appDatabase.getNotificationDao().insertMotorbikes(quotes.mapNotNull { it.motoDeclaration })
            appDatabase.getNotificationDao().insertMobiles(quotes.mapNotNull { it.mobileDeclaration })
            appDatabase.getOrderDao().insertGuaranties(quotes.flatMap { it.guarantees })
        }
    }

    fun save(quote: QuoteFull) {
        val quoteId = quote.quote.id
        appDatabase.runInTransaction {
            // deleteById is a suspend function, so runBlocking runs it to completion on the thread
            // holding the transaction before the declaration deletes follow.
            runBlocking { appDatabase.getOrderDao().deleteById(quoteId) }
            appDatabase.getNotificationDao().deleteCar(quoteId)
            appDatabase.getNotificationDao().deleteHousing(quoteId)
            appDatabase.getNotificationDao().deleteMotorbike(quoteId)
            appDatabase.getNotificationDao().deleteMobile(quoteId)

            // Inserting only after the deletes means a declaration the new quote no longer has is
            // removed rather than kept, such as a housing from the old version.
            appDatabase.getOrderDao().insertQuote(quote.quote)
            quote.carDeclarationWithDrivers?.let { carDWD ->
                carDWD.carDeclaration?.let { carDeclaration ->
                    appDatabase.getNotificationDao().insertCar(carDeclaration)
                }
                appDatabase.getDocumentDao().insertAll(carDWD.telroTra)
                appDatabase.getProductDao().insertAll(carDWD.accompaniedDrivers)
                carDWD.quaviNixOptions?.let { entity ->
                    appDatabase.getPriceDao().insert(entity)
                }
            }
            quote.houseDeclaration?.let {
                appDatabase.getNotificationDao().insertHousing(it)
            }
            quote.motoDeclaration?.let {
                appDatabase.getNotificationDao().insertMotorbike(it)
            }
            quote.mobileDeclaration?.let {
                appDatabase.getNotificationDao().insertMobile(it)
            }
            appDatabase.getOrderDao().insertGuaranties(quote.guarantees)
        }
    }

    suspend fun deleteById(id: String) {
        appDatabase.getOrderDao().deleteById(id)
    }

    fun clearAll() {
        appDatabase.runInTransaction {
            clearAllInTransaction(appDatabase, this)
        }
    }

    private fun clearAllInTransaction(database: AppDatabase, quoteLocal: QuoteLocalDataSource) {
        // The ids are read before clearByIds, because its deleteAll empties the table they come
        // from.
        val quoteIds = database.getOrderDao().getAll().map { it.quote.id }
        quoteLocal.clearByIds(database, quoteIds)
    }

    private fun clearByIds(database: AppDatabase, quoteIds: List<String>) {
        // This removes every quote, not only those in quoteIds; the ids only select the
        // declaration rows deleted next.
        database.getOrderDao().deleteAll()
        database.getNotificationDao().deleteCarsByIds(quoteIds)
        database.getNotificationDao().deleteHousingsByIds(quoteIds)
        database.getNotificationDao().deleteMotorbikesByIds(quoteIds)
        database.getNotificationDao().deleteMobilesByIds(quoteIds)
    }
}
