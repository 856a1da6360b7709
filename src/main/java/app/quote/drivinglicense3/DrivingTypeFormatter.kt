/*
 * Builds the licence type header text from string resources, or an empty string when no type is
 * given.
 */
package app.quote.drivinglicense3

import android.content.Context
import app.licence.model.DrivingLicenceType
import fr.melrovik.app.R

/**
 * Formats a driving licence type into a displayable label.
 */

object DrivingTypeFormatter {
    internal fun formatDrivingType(drivingType: DrivingLicenceType?, context: Context): String {

        return if (drivingType == null) {
            ""
        } else {
            when (drivingType) {
                DrivingLicenceType.BFormation -> context.getString(R.string.searchv3_E6_header_licence_typeformation_format)
                // A2BridgeA is shown with the A2 description, while BFormation uses its own
                // resource without arguments.
                DrivingLicenceType.A2BridgeA -> context.getString(R.string.searchv3_E6_header_licence_type_format, context.getString(DrivingLicenceType.A2.description))
                else -> context.getString(R.string.searchv3_E6_header_licence_type_format, context.getString(drivingType.description))
            }
        }
    }
}
