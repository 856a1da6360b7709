/*
 * Holds one furniture choice; testId is private and unreadable outside the class.
 */
package furniture

data class HQFurnitureChoice(
    val id: String,
    val title: Int,
    val image: Int,
    val trackingValue: String?,
    private val testId: String?
)
