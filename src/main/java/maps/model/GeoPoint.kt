/*
 * A latitude and longitude pair, both 0.0 by default, compared and hashed by value, whose text
 * form is labelled LatLng.
 */
package maps.model

class GeoPoint(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoPoint) return false

        // Double compareTo keeps NaN equal to itself and 0.0 distinct from -0.0, which matches
        // Double.hashCode.
        if (latitude.compareTo(other.latitude) != 0) return false
        return longitude.compareTo(other.longitude) == 0
    }

    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "LatLng(latitude=$latitude, longitude=$longitude)"
    }
}
