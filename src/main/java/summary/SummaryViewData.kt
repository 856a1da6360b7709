/*
 * Wraps the ordered list of summary sections; toString uses a CDSummaryViewData label.
 */
package summary

data class SummaryViewData(
    val sections: List<SummarySection>,
) {

    override fun toString(): String = "CDSummaryViewData(sections=$sections)"
}
