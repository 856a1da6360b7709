/*
 * Describes one editable coverage option: a title resource, an optional subtitle and image, its
 * Coverage type, a current value of any type, and whether it is included. Equality, hashing and
 * text output are written out by hand over all six properties.
 */
package offer.variability

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.insurance3.Coverage

class OfferVariabilityEditable(
    @StringRes val title: Int,
    val subtitle: String?,
    @DrawableRes val image: Int?,
    val type: Coverage,
    var value: Any,
    val included: Boolean
) {
    /**
     * Equality includes the mutable value, so reassigning value changes equality and the hash. An
     * instance mutated while held in a hash-based set or map can no longer be found under its old
     * hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferVariabilityEditable) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (image != other.image) return false
        if (type != other.type) return false
        if (value != other.value) return false
        if (included != other.included) return false

        return true
    }

    override fun hashCode(): Int {
        // Title is already an Int resource id, so it seeds the hash directly.
        var result = title
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        // Relies on the runtime type of value for its hash, for example Int, String or Boolean.
        result = 31 * result + value.hashCode()
        result = 31 * result + included.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfferVariabilityEditable(title=$title, subtitle=$subtitle, image=$image, type=$type, value=$value, included=$included)"
    }
}
