/*
 * Pairs an offer id with two optional documents, each defaulting to null.
 */
package app.offer4

import app.document3.DocumentDomain

data class OfferDocuments(
    val offerId: String,
    val ipid: DocumentDomain? = null,
    val dg: DocumentDomain? = null
)
