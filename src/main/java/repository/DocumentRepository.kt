package repository

import io.reactivex.rxjava3.core.Completable

/**
 * Generates the documents of the contract just paid for; completes once they are ready.
 */
interface DocumentRepository {
    fun load(): Completable
}
