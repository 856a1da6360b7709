/*
 * Pairs an Int title with the furniture choices listed under it.
 */
package furniture

data class HQFurnitureViewData(
    val title: Int,
    val choices: List<HQFurnitureChoice>
)
