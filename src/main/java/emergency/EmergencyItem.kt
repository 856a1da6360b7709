/*
 * Describes one emergency entry: its drawable and string resource ids, a UI test id and its
 * emergency type.
 */
package emergency

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class EmergencyItem(
        @DrawableRes val icon: Int,
        @StringRes val title: Int,
        @StringRes val subtitle: Int,
        val testId: String, // for UI test
        val type: EmergencyType,
)
