/*
 * Declares an empty singleton object, visible only inside this module.
 */
package app.singletons

internal object ObjectHolderTwo
