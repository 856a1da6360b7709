/*
 * Set counterpart of PersistentCollection, declaring no members of its own.
 */
package persistent.collections

interface PersistentSet<out E> : Set<E>, PersistentCollection<E>
