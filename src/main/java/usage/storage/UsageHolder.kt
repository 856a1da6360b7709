/*
 * Declares a Storage that also exposes a readable, writable, nullable tracking category.
 */
package usage.storage

import quote.status.Storage
import usage3.TrackingCategory

interface UsageHolder : Storage {
    var usage: TrackingCategory?
}
