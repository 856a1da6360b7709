/*
 * Carries six nullable personal and driving licence fields as a plain value. It is compared,
 * hashed and printed field by field, as a data class would be, but it has no copy or component
 * functions. DeclarationResultListener delivers it.
 */
package galvelix

import java.time.LocalDate

class GalveLixInfoResult(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val phoneNumber: String?,
    val drivingLicenseDate: LocalDate?,
    val drivingLicenseNumber: String?,
) {
    /**
     * Equal only when all six fields match, with two nulls counting as equal. The is check also
     * accepts subclasses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalveLixInfoResult) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (phoneNumber != other.phoneNumber) return false
        if (drivingLicenseDate != other.drivingLicenseDate) return false
        if (drivingLicenseNumber != other.drivingLicenseNumber) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31, using 0 for null, in the same order that equals
     * compares them, so equal results hash alike. A result with every field null gives 0.
     */
    override fun hashCode(): Int {
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (drivingLicenseDate?.hashCode() ?: 0)
        result = 31 * result + (drivingLicenseNumber?.hashCode() ?: 0)
        return result
    }

    /**
     * The output is labelled CDGalveLixInfoResult, so logs show that name rather than the
     * class name.
     */
    override fun toString(): String = run {
        "CDGalveLixInfoResult" +
                "(firstName=$firstName" +
                ", lastName=$lastName" +
                ", email=$email" +
                ", phoneNumber=$phoneNumber" +
                ", drivingLicenseDate=$drivingLicenseDate" +
                ", drivingLicenseNumber=$drivingLicenseNumber)"
    }
}
