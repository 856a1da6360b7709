/*
 * Wraps android.util.SparseArray behind an Int-keyed get operator and a put method, so callers can
 * write map[key]. A key that is absent returns null.
 */
package app.sparse

import android.util.SparseArray

internal class SparseMap<E> private constructor(private val sparseArray: SparseArray<E>) {

    constructor(initialCapacity: Int = 10) : this(SparseArray(initialCapacity))

    operator fun get(key: Int): E? {
        return sparseArray[key]
    }

    fun put(key: Int, value: E) {
        sparseArray.put(key, value)
    }
}
