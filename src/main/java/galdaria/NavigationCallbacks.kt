/*
 * Declares forward and back navigation requests issued from a fragment.
 */
package galdaria

import androidx.fragment.app.Fragment

interface NavigationCallbacks {
    fun navigateNext(from: Fragment)

    fun navigateBack(from: Fragment)
}
