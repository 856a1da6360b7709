/*
 * Fetches contracts, optionally with members, as an RxJava Completable.
 */
package contract.list

import io.reactivex.rxjava3.core.Completable

interface CommonContractListDataSource {

    fun fetchContracts(
        withMembers: Boolean,
    ): Completable
}
