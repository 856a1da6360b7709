/*
 * Guaranty record; only adnCode lacks a default, and name defaults to empty.
 */
package guaranty

data class GuarantyEntity(
    val id: Long = 0,
    val adnCode: String,
    val quoteId: String? = null,
    val contractId: String? = null,
    val name: String = ""
)
