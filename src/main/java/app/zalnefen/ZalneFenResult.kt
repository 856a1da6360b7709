/*
 * Holds the seven nullable contact values taken from the form when it is submitted, with
 * value-based equality, hashing and a readable string form, so two results built from the same
 * inputs compare and hash alike.
 */
package app.zalnefen

class ZalneFenResult(
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val email: String?,
    val address: String?,
    val zipcode: String?,
    val city: String?,
) {
    /**
     * Compares the fields in declaration order and returns false at the first mismatch; == on
     * String? treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ZalneFenResult) {
            return false
        }

        if (firstName != other.firstName) {
            return false
        }
        if (lastName != other.lastName) {
            return false
        }
        if (phoneNumber != other.phoneNumber) {
            return false
        }
        if (email != other.email) {
            return false
        }
        if (address != other.address) {
            return false
        }
        if (zipcode != other.zipcode) {
            return false
        }
        if (city != other.city) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds each field as result = 31 * result + hash, counting null as 0, so an all-null
        // result hashes to 0; Int overflow wraps silently.
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (zipcode?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CDZalneFenResult(firstName=$firstName, lastName=$lastName, phoneNumber=$phoneNumber, email=$email, address=$address, zipcode=$zipcode, city=$city)"
    }
}
