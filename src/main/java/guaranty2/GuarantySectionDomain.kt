/*
 * A group of guaranties under a title; the title may be null.
 */
package guaranty2

data class GuarantySectionDomain(
    val title: String?,
    val guaranties: List<GuarantyDetailDomain>,
)
