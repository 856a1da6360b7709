package fragnav.pop

import android.os.Bundle
import fragmentstack.NavigationOptions

/**
 * Strategy for popping fragments; a handler may treat restoreState and switchTab as no-ops.
 */
interface PopHandler {
    /**
     * Pops fragments
     * @param transactionOptions optional parameters
     * @param popDepth the number of fragments to pop
     */
    fun popFragments(popDepth: Int, transactionOptions: NavigationOptions?): Boolean

    fun restoreState(savedInstanceState: Bundle?)

    fun switchTab(index: Int)
}
