/*
 * String resource IDs and inputs for a no-claim bonus question; askForNumYearsAtBonus50 defaults
 * to false.
 */
package ralvizo.model

data class QNoClaimBonusContext(
    val titleResId: Int,
    val descriptionResId: Int,
    val labelResId: Int,
    val hintResId: Int,
    val driverLicenceYears: Int?,
    val askForNumYearsAtBonus50: Boolean = false,
)
