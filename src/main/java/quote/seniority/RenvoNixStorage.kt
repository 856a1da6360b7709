/*
 * Extends Storage with a getter and setter for one nullable Boolean flag.
 */
package quote.seniority

import quote.status.Storage

interface RenvoNixStorage : Storage {
    fun hasRequiredRenvoNix(): Boolean?
    fun setHasRequiredRenvoNix(hasRequiredRenvoNix: Boolean?)
}
