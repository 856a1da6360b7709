/*
 * Screen data; documents holds the integers returned by ContractDocuments.documentTitles.
 */
package app.contact2

import app.contract9.ContractType2

data class ContactPreparationViewState (
    val contract: ContractType2?,
    val offerName: String?,
    val isReport: Boolean,
    val documents: List<Int>,
)
