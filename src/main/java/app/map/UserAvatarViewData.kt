/*
 * Holds an optional initial and an avatar color for display.
 */
package app.map

import app.checkbox.AvatarColor

data class UserAvatarViewData(
    val initial: String?,
    val color: AvatarColor
)
