/*
 * Groups compensation rows under a title string resource; the defaults give the standard title and
 * no rows.
 */
package app.claim.compensation

import androidx.annotation.StringRes
import fr.melrovik.app.R

data class ValteToDetailCompensationSectionViewData(
    @StringRes val title: Int = R.string.claim_compensation_title,
    val compensations: List<ValteToDetailCompensationItemViewData> = emptyList(),
)
