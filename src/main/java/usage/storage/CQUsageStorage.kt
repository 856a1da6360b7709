/*
 * Holds one optional tracking category, starting as null, for UsageHolder.
 */
package usage.storage

import usage3.TrackingCategory

data class CQUsageStorage(
    override var usage: TrackingCategory? = null,
) : UsageHolder
