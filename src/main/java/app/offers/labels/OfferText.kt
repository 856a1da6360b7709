/*
 * Describes a piece of text with a label and a description.
 */
package app.offers.labels

interface OfferText {
    val label: String
    val description: String
}
