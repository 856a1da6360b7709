/*
 * Models a summary's detail content as icon-titled sections, each holding rows of the sealed
 * SummaryRow kinds, so a when over a row can branch on its concrete class.
 */
package app.contract.summary

import androidx.annotation.DrawableRes

data class SSummaryDetailDataView(
    val sections: List<SummarySection>
) {
    sealed interface SummaryRow

    data class RowBoolean(
        @DrawableRes val iconResId: Int,
        val title: String
    ) : SummaryRow

    data class RowInnerSection(
        val title: String
    ) : SummaryRow

    /**
     * This class is open so RowSingleline can extend it. Because every RowSingleline is also a
     * RowMultiline, a when must test RowSingleline first or that branch is never reached.
     */
    open class RowMultiline(
        @DrawableRes open val iconResId: Int,
        open val title: String,
        val descriptions: List<String>,
        open val info: String? = null,
    ) : SummaryRow

    // A multiline row whose descriptions hold just the single description.
    data class RowSingleline(
        @DrawableRes override val iconResId: Int,
        override val title: String,
        val description: String,
        override val info: String? = null,
    ) : RowMultiline(iconResId, title, listOf(description))

    data class SummarySection(
        @DrawableRes val iconResId: Int,
        val title: String,
        val description: String? = null,
        val rows: List<SummaryRow>
    )
}
