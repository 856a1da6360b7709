/*
 * A memberless singleton; only its one shared instance exists.
 */
package app.util2

object Holder
