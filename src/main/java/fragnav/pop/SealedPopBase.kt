/*
 * An empty sealed root; subclasses must be in the same package and module.
 */
package fragnav.pop

sealed class SealedPopBase
