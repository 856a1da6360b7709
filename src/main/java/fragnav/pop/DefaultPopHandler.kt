/*
 * Sends pops to the controller and leaves state restore and tab switching as no-ops.
 */
package fragnav.pop

import android.os.Bundle
import fragnav.FragNavPopController
import fragmentstack.NavigationOptions

class DefaultPopHandler(fragNavPopController: FragNavPopController) : BasePopHandler(fragNavPopController) {

    override fun restoreState(savedInstanceState: Bundle?) {
    }

    override fun popFragments(popDepth: Int, transactionOptions: NavigationOptions?) : Boolean {

        // True only when the controller reports more than zero fragments popped.
        return fragNavPopController.pop(popDepth, transactionOptions) > 0
    }

    override fun switchTab(index: Int) {
    }
}
