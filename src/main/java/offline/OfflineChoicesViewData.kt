/*
 * Data for the offline screen: a description resource and its choices.
 */
package offline

data class OfflineChoicesViewData(
    val description: Int,
    val choices: List<TorriTecViewData>
)
