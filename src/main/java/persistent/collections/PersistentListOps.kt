/*
 * Adds modifying operations to PersistentList that each return a PersistentListOps rather than
 * Unit, plus a builder that exposes MutableList.
 */
package persistent.collections

interface PersistentListOps<E> : PersistentList<E> {

    fun filter(predicate: (E) -> Boolean): PersistentListOps<E>

    fun add(index: Int, element: E): PersistentListOps<E>

    fun add(element: E): PersistentListOps<E>

    fun addAll(elements: Collection<E>): PersistentListOps<E>

    /**
     * The builder works like a MutableList, and build turns it back into a PersistentListOps.
     */
    fun builder(): PersistentListBuilder<E>

    fun remove(element: @UnsafeVariance E): PersistentListOps<E>

    fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentListOps<E>

    operator fun set(index: Int, element: E): PersistentListOps<E>

    fun removeAt(index: Int): PersistentListOps<E>

    interface PersistentListBuilder<E> : MutableList<E> {

        fun build(): PersistentListOps<E>
    }
}
