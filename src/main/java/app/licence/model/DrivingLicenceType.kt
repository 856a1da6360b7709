/*
 * Lists the driving licence types, each pairing a description string resource with the
 * LicenseCategory used as its tracking value, and finds a type by its upper-cased name.
 */
package app.licence.model

import androidx.annotation.StringRes
import app.housing2.LicenseCategory
import fr.melrovik.app.R

enum class DrivingLicenceType(
    @StringRes val description: Int,
    val trackingValue: LicenseCategory,
) {
    B(
        R.string.driving_licence_type_b_description,
        LicenseCategory.B,
    ),
    BFormation(
        R.string.driving_licence_type_bf_description,
        LicenseCategory.BFormation,
    ),
    A1(
        R.string.driving_licence_type_a1_description,
        LicenseCategory.A1,
    ),
    A2(
        R.string.driving_licence_type_a2_description,
        LicenseCategory.A2,
    ),
    A(
        R.string.driving_licence_type_a_description,
        LicenseCategory.A,
    ),
    B1(
        R.string.driving_licence_type_b1_description,
        LicenseCategory.B1,
    ),
    A2BridgeA(
        R.string.driving_licence_type_abridg_description,
        LicenseCategory.A2BridgeA,
    ),
    ;

    val upperCaseName: String
        get() = name.uppercase()

    companion object {
        fun fromName(fromValue: String): DrivingLicenceType? {
            return DrivingLicenceType.entries.find {
                // The entry name is upper-cased but the input is compared as given, so
                // "BFORMATION" finds BFormation while "BFormation" gives null, as does any unknown
                // name; fromName(t.upperCaseName) always returns t.
                it.name.uppercase() == fromValue
            }
        }
    }
}
