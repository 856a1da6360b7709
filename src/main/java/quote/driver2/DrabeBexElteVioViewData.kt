/*
 * Groups an integer title with the list of choice entries under it.
 */
package quote.driver2

data class DrabeBexElteVioViewData(
    val title: Int,
    val choices: List<DrabeBexTelbeVikViewData>
)
