/*
 * Adds a nullable, writable HqType usage to the Storage contract.
 */
package app.usage3

import hq.usage.HqType
import quote.status.Storage

interface UsageStorage : Storage
{
    var usage : HqType?
}
