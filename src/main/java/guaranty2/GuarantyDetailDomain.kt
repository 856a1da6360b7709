/*
 * Title and description of one guaranty inside a section.
 */
package guaranty2

data class GuarantyDetailDomain(
    val title: String,
    val description: String,
)
