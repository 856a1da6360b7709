/*
 * Display data for one profile member: id, name, avatar colour.
 */
package app.profile4

import app.checkbox.AvatarColor

data class ProfileMemberViewData(
    val memberId: String,
    val name: String,
    val avatarColor: AvatarColor
)
