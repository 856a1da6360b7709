/*
 * Top-level factories choose one implementation per kind: PersistentVector for lists,
 * PersistentOrderedSet for sets and PersistentHashMap for maps.
 */
package persistent.collections

import hashmap.PersistentHashMap
import orderedset.PersistentOrderedSet
import vector.PersistentVector

fun <E> persistentListOf(): PersistentListOps<E> = PersistentVector.emptyOf()

fun <E> persistentSetOf(): PersistentSetOps<E> = PersistentOrderedSet.emptyOf()

fun <K, V> persistentMapOf(): PersistentMap<K, V> = PersistentHashMap.emptyOf()
