/*
 * Passes the caller's RenvoNix answer straight through to RenvoNixStorage and keeps no state of
 * its own.
 */
package app.insurance6

import quote.seniority.RenvoNixStorage

class SeniorityController(private val storage: RenvoNixStorage) {

    fun setHasRequiredRenvoNix(hasRequiredRenvoNix: Boolean) {
        storage.setHasRequiredRenvoNix(hasRequiredRenvoNix)
    }

}
