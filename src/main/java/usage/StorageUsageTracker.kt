package usage

import usage.storage2.UsageStore
import usage5.UsageType

class StorageUsageTracker(
    private val storage: UsageStore
) : UsageTracker {

    /**
     * Each call goes straight to the store, with no buffering or filtering here.
     */
    override fun recordUsage(usageType: UsageType) = storage.usage = usageType
}
