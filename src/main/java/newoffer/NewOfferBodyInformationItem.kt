/*
 * Groups an icon id with title and description values, all held as Int.
 */
package newoffer

data class NewOfferBodyInformationItem(
    val iconResId: Int,
    val title: Int,
    val description: Int,
)
