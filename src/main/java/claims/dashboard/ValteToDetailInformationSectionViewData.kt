/*
 * Groups detail rows under a title. By default it has the dashboard details title and no rows.
 */
package claims.dashboard

import androidx.annotation.StringRes
import fr.melrovik.app.R

data class ValteToDetailInformationSectionViewData(
    @StringRes val title: Int = R.string.claim_dashboard_details_information_section_title,
    val informationList: List<ValteToDetailInformationItemViewData> = emptyList()
)
