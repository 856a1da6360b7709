/*
 * Holds four per-thread DecimalFormat slots, each initially empty, and a debug flag fixed at
 * false.
 */
package decimal.format

import java.text.DecimalFormat

private val formatters =
    Array(4) { ThreadLocal<DecimalFormat?>() }
internal val debugEnabled: Boolean = false
