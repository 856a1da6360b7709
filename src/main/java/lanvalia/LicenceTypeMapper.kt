/*
 * Turns licence types into rows for a choice list. Each row pairs the type's description with an
 * icon, and a final "none" row is appended.
 */
package lanvalia

import androidx.annotation.DrawableRes
import app.licence.model.DrivingLicenceType
import app.licence.model.MQDrivingLicenseTypeChoiceViewData as DrivingLicenceTypeChoiceViewData
import fr.melrovik.app.R

object LicenceTypeMapper {

    @DrawableRes
    private fun getIconResId(drivingLicenseType: DrivingLicenceType): Int {
        // This when has no else branch, so a DrivingLicenceType value with no branch here fails to
        // compile.
        return when (drivingLicenseType) {
            DrivingLicenceType.B -> R.drawable.ic_driver_car
            DrivingLicenceType.BFormation -> R.drawable.ic_driver_non_driving
            DrivingLicenceType.A2 -> R.drawable.ic_driver_scooter
            DrivingLicenceType.A -> R.drawable.ic_driver_motorcycle
            DrivingLicenceType.A2BridgeA -> R.drawable.ic_driver_scooter_motorcycle
            DrivingLicenceType.A1 -> R.drawable.ic_driver_light_scooter
            DrivingLicenceType.B1 -> R.drawable.ic_driver_triporteur
        }
    }

    /**
     * Maps a [List] of [DrivingLicenceType] to a [List] of [DrivingLicenceTypeChoiceViewData]
     * & adds the "No one" choice at the end of the list
     */
    fun toLicenceItems(drivingLicenceTypes: List<DrivingLicenceType>): List<DrivingLicenceTypeChoiceViewData> {
        return drivingLicenceTypes.map { drivingLicenceType ->
            DrivingLicenceTypeChoiceViewData(
                title = drivingLicenceType.description,
                leftImage = getIconResId(drivingLicenceType),
                drivingLicenceType = drivingLicenceType
            )
        }.toMutableList().apply {
            // The none row is built from a string resource alone and always comes last. An empty
            // input therefore still yields one row.
            add(DrivingLicenceTypeChoiceViewData(R.string.common_none))
        }
    }
}
