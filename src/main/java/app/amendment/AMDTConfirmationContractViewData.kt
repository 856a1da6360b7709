/*
 * Immutable display data for a contract block; only the two header texts default to null.
 */
package app.amendment

data class AMDTConfirmationContractViewData(
    val sectionTitle: String? = null,
    val contractHeader: String? = null,

    val productIcon: Int?,
    val productTitle: String,
    val productSubtitle: String,
    val contractSummary: String,
    val effectDateTime: String?,
)
