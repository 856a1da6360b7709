package assistance4

import androidx.annotation.StringRes

/**
 * The assistance type choice screen: its title and one item per assistance the user can call.
 */
data class AssistanceTypeChoice(
    @StringRes val navBarTitle: Int,
    val items: List<AssistanceTypeChoiceItem>,
)
