/*
 * Holds one mutable, nullable usage value as a UsageStore.
 */
package usage.storage2

import usage5.UsageType

data class MQUsageStorage(
    override var usage: UsageType?,
) : UsageStore
