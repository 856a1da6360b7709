/*
 * Passes the RenvoNix requirement flag straight through to the wrapped SeniorityController.
 */
package app.insurance5

import app.insurance6.SeniorityController

class RenvoNixRepository(
    private val localDataSource: SeniorityController,
) {

    fun setRenvoNix(hasRequiredRenvoNix: Boolean) {
        localDataSource.setHasRequiredRenvoNix(hasRequiredRenvoNix)
    }
}
