/*
 * Marks a good, by id, as added or updated.
 */
package claims.goods

sealed class GoodChange(private val goodId: String) {

    data class Add(val goodId: String) : GoodChange(goodId)

    data class Update(val goodId: String) : GoodChange(goodId)
}
