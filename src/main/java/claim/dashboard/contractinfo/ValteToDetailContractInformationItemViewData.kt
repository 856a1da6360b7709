/*
 * Holds one contract row: a drawable resource id for the icon and three optional texts.
 */
package claim.dashboard.contractinfo

data class ValteToDetailContractInformationItemViewData(
    val icon: Int,
    val title: String?,
    val subtitle: String?,
    val description: String?,
)
