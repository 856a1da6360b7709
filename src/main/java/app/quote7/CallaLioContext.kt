/*
 * An immutable holder wrapping a single Storage, with data-class equality and copy.
 */
package app.quote7

import quote.status.Storage

data class CallaLioContext(
    val storage: Storage,
)
