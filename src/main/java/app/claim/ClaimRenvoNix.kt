/*
 * Storage contract holding two nullable Boolean flags that can be read and written.
 */
package app.claim

import quote.status.Storage

interface ClaimRenvoNix : Storage {
    var hasContractTerminatedByPreviousInsurer: Boolean?
    var galdeTra: Boolean?
}
