/*
 * A plain id and title pair; equality compares both fields.
 */
package offerdetail2

data class OfferDetailCard(
    val id: String,
    val title: String,
) {
}
