/*
 * Groups a step's title and image resource ids, its mandatory flag and its bubble type.
 */
package app.quote.eligibility

data class QTelreRixContext(
    val title: Int,
    val image: Int,
    val isMandatoryStep: Boolean,
    val bubbleType: QTelreRixViewData.BubbleType
)
