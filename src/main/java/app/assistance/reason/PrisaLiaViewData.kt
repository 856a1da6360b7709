/*
 * Pairs the navigation bar title resource with the ordered reason rows.
 */
package app.assistance.reason

import androidx.annotation.StringRes

data class PrisaLiaViewData(@StringRes val navBarTitle: Int, val items: List<PrisaLiaItemViewData>)
