/*
 * Storage contract exposing one writable status, where null means unanswered.
 */
package insurance5

import quote.status.Storage

interface InsuranceStatusStore : Storage {
    var value: RenvoNix?
}
