/*
 * One choice entry: an id, integer title and image, plus tracking and test strings.
 */
package quote.driver2

data class DrabeBexTelbeVikViewData(
    val id: String,
    val title: Int,
    val image: Int,
    val trackingValue: String,
    val testId: String,
)
