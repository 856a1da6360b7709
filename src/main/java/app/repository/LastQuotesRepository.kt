package app.repository

import kotlinx.coroutines.flow.Flow
import app.proof.LastQuotesRemoteDataSource
import app.quote5.QuoteFull
import local2.QuoteLocalDataSource

/** Permet de gérer les données pour l'affichage des dernières offres */
class LastQuotesRepository (
    quoteLocal: QuoteLocalDataSource,
    quoteRemote: LastQuotesRemoteDataSource
) {
    // Source de données de base de données locale
    private val localDataSource = quoteLocal
    // Source de données distante
    private val remoteDataSource = quoteRemote

    /**
     * Observer les dernières offres stockées dans la base de données locale
     * @return Le flux des offres sauvegardées dans la base de données locale
     */
    fun observeLastQuotes(limit: Int): Flow<List<QuoteFull>> {
        // Use the same limit as refreshLastQuotes so the refreshed quotes are the ones shown.
        return localDataSource.observeQuotes(limit)
    }

    /**
     * Actualisation des dernières offres
     * @param limit Le nombre souhaitées de dernières offres
     */
    suspend fun refreshLastQuotes(limit: Int){
        val result = remoteDataSource.getLastQuotes(limit)
        // On failure nothing is saved and no error reaches the caller.
        if(result.isSuccess) {
            // Sauvegarder toutes les offres au fur et à mesure
            for (quote in result.getOrThrow()) {
                // Quotes are saved one at a time; nothing here removes stored quotes that the
                // remote list no longer contains.
                localDataSource.save(quote)
            }
        }
    }
}
