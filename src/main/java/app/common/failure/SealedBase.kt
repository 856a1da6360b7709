/*
 * Covariant sealed root type, so its subclasses must sit in this package and module.
 */
package app.common.failure

sealed class SealedBase<out T>
