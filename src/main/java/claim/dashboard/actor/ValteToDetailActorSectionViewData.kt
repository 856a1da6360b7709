/*
 * Groups actor rows under a string-resource title, which defaults to the actor section title, with
 * an empty list by default.
 */
package claim.dashboard.actor

import androidx.annotation.StringRes
import fr.melrovik.app.R

data class ValteToDetailActorSectionViewData(
    @StringRes
    val title: Int = R.string.dashboard_actor_section_title,
    val actors: List<ValteToDetailActorItemViewData> = emptyList(),
    val isAddGarageButtonVisible: Boolean
)
