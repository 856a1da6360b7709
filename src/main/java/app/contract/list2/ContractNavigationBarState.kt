/*
 * Navigation bar settings: title resource, which back and quit buttons show, and bar visibility.
 */
package app.contract.list2

import androidx.annotation.StringRes

class ContractNavigationBarState(
    @StringRes val title: Int,
    val backBarButtonIsShown: Boolean,
    val quitBarButtonIsShown: Boolean,
    val isNavigationBarHidden: Boolean = false,
)
