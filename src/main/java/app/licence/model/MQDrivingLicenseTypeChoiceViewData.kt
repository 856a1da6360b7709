/*
 * Holds one licence type choice for display, and testId defaults to the lower-cased type name,
 * such as "a2", or to null without a type.
 */
package app.licence.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MQDrivingLicenseTypeChoiceViewData(
    @StringRes
    val title: Int,
    @DrawableRes
    val leftImage: Int? = null,
    val drivingLicenceType: DrivingLicenceType? = null,
    val testId: String? = drivingLicenceType?.name?.lowercase()
)
