/*
 * Iterates a LongSparseArray's keys in index order, rereading size() on every hasNext call.
 */
package pooling

import android.util.LongSparseArray

inline fun <T> LongSparseArray<T>.keyIterator(): LongIterator = object : LongIterator() {
    private var index = 0
    override fun hasNext(): Boolean = index < size()
    override fun nextLong(): Long = keyAt(index++)
}
