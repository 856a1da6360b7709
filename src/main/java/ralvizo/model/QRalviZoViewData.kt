/*
 * Display data: resource IDs plus a nullable entered value and a nullable bonus duration.
 */
package ralvizo.model

data class QRalviZoViewData(
    val titleResId: Int,
    val descriptionResId: Int,
    val labelResId: Int,
    val hintResId: Int,
    val value: Double?,
    val forHowManyYears: NoClaimBonusYears?,
)
