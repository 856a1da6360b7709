/*
 * Read-only persistent list whose PersistentListSubList is an index-shifted view over a source
 * list, with bounds checked on creation and on each get.
 */
package persistent.collections

import checks.rangeCheck
import checks.subListRangeCheck

interface PersistentList<out E> : List<E>, PersistentCollection<E> {

    class PersistentListSubList<E>(
        private val source: PersistentList<E>,
        private val fromIndex: Int,
        private val toIndex: Int
    ) : AbstractList<E>(), PersistentList<E> {

        init {
            subListRangeCheck(fromIndex, toIndex, source.size)
        }

        override val size: Int = toIndex - fromIndex

        override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> {
            subListRangeCheck(fromIndex, toIndex, size)
            // Offsets add onto the same source rather than wrapping this view: a view starting at
            // 2, asked for subList(1, 3), covers source range 3 until 5.
            return PersistentListSubList(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }

        override fun get(index: Int): E {
            rangeCheck(index, size)
            return source[fromIndex + index]
        }
    }
}
