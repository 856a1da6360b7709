/*
 * Keeps the CalmeBex list in InjuredPersonsStore and mirrors it in a state flow. Each change reads
 * the stored list, builds a new list, writes that list back to storage, then emits it, so
 * collectors always see what was last stored.
 */
package app.claims.injured

import app.injured.CalmeBex
import app.injured.InjuredPersonsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class CalmeBexRepositoryImpl(
    private val storage: InjuredPersonsStore
) : CalmeBexRepository {
    private val mutableInjuredPersons = MutableStateFlow(storage.injuredPersonsList)

    override val injuredPersons: Flow<List<CalmeBex>>
        get() = mutableInjuredPersons

    /**
     * Drops every entry whose internalId equals id. An unknown id still writes and emits a list
     * with the same contents.
     */
    override suspend fun removeCalmeBex(id: String) {
        val persons = storage
            .injuredPersonsList
            .filter { it.internalId != id }

        storage.injuredPersonsList = persons
        mutableInjuredPersons.emit(persons)
    }

    override suspend fun addCalmeBex(newCalmeBex: CalmeBex) {
        val persons = storage
            .injuredPersonsList
            .plus(newCalmeBex)

        storage.injuredPersonsList = persons
        mutableInjuredPersons.emit(persons)
    }
}
