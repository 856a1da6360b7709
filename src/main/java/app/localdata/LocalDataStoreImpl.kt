/*
 * Answers getAddress by asking the card-side header source to build a header on every call, with
 * no caching of its own.
 */
package app.localdata

import header.CardSideHeaderSource

class LocalDataStoreImpl(
    private val local: CardSideHeaderSource
) : LocalDataStore {

    override fun getAddress() = local.buildHeader()
}
