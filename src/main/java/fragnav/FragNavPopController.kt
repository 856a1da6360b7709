package fragnav

import fragmentstack.NavigationOptions

/**
 * Performs the pops that a pop handler asks for; returns how many fragments were popped.
 */
interface FragNavPopController {
    fun pop(popDepth: Int, transactionOptions: NavigationOptions?): Int
}
