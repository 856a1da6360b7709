/*
 * One row of a drivers list; id stays null unless supplied.
 */
package app.drivers

import app.checkbox.AvatarColor

data class DriverViewData(
    val name: String,
    val avatarColor: AvatarColor,
    val driverType: DriverType,
    val id: Long? = null
)
