/*
 * Keeps the contracts whose `getRibContracts` result has a non-blank `iban`, checking all of them
 * concurrently and returning them in input order.
 */
package app.bankdetails.remote

import api.ContractsApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class SydeTecRemoteDataSource(
    private val contractsApi: ContractsApi
) {

    /**
     * A failed lookup, a null result or a blank iban each drop the contract.
     */
    suspend fun filterContractsWithValidIban(contracts: List<String>): List<String> {
        return contracts.filterParallel { contract ->
            contractsApi.getRibContracts(contract).getOrNull()?.iban?.isNotBlank() == true
        }
    }

    private suspend fun <T> Iterable<T>.filterParallel(
        predicate: suspend (T) -> Boolean
    ): List<T> = coroutineScope {
        // Each item is paired with its verdict so that input order is kept; if any predicate
        // throws, `coroutineScope` cancels the other checks and rethrows.
        map { item -> async { item to predicate(item) } }
            .awaitAll()
            .filter { it.second }
            .map { it.first }
    }
}
