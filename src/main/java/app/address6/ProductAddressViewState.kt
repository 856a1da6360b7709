/*
 * Holds an optional city, zip code, street and additional line for an address. Equality is by
 * value, so two states with the same four fields compare equal and hash alike.
 */
package app.address6

class ProductAddressViewState(val city: String? = null, val zipCode: String? = null, val street: String? = null, val additional: String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductAddressViewState) return false

        if (city != other.city) return false
        if (zipCode != other.zipCode) return false
        if (street != other.street) return false
        if (additional != other.additional) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0. Each later field is folded in as 31 * result + hash, so the
        // field order affects the result.
        var result = city?.hashCode() ?: 0
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        result = 31 * result + (street?.hashCode() ?: 0)
        result = 31 * result + (additional?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "HSProductAddressViewState(city=$city, zipCode=$zipCode, street=$street, additional=$additional)"
}
