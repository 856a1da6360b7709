/*
 * Marker interface joining Collection to the persistent family, adding no members.
 */
package persistent.collections

interface PersistentCollection<out E> : Collection<E>
