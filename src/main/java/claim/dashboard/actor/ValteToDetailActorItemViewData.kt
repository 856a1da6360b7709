/*
 * Holds display data for one actor row: name, optional description, drawable image, optional flag
 * and whether it can be clicked.
 */
package claim.dashboard.actor

import androidx.annotation.DrawableRes

data class ValteToDetailActorItemViewData(
    val actorType: Int,
    val actorName: String,
    val description: String?,
    @DrawableRes
    val actorImage: Int,
    val flag: Int? = null,
    val isClickable: Boolean = false
)
