package app.choice2

import androidx.annotation.StringRes

/**
 * The title bar of a choice screen: its title and which of its two buttons show.
 */
data class ScreenConfig(
    @StringRes val textRes: Int,
    val showSecondButton: Boolean,
    val showFirstButton: Boolean,
)
