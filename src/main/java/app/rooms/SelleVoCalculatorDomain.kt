/*
 * Room type paired with a count that can change while the type stays fixed.
 */
package app.rooms

data class SelleVoCalculatorDomain(
    var number: Int,
    val type: RoomType
)
