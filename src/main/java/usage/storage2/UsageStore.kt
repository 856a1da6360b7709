/*
 * Storage that also exposes a mutable, nullable usage type.
 */
package usage.storage2

import quote.status.Storage
import usage5.UsageType

interface UsageStore : Storage {
    var usage: UsageType?
}
