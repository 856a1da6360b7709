/*
 * Holds a map camera's target, zoom, bearing and tilt, with equality and hashing by value and a
 * text form labelled CameraPosition.
 */
package maps.model

class CameraPositionData(
    val target: GeoPoint,
    val zoom: Float,
    val bearing: Float = 0f,
    val tilt: Float = 0f
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraPositionData) return false

        if (target != other.target) return false
        // Float compareTo counts NaN as equal to NaN and 0.0f as different from -0.0f, so equals
        // agrees with the Float hash codes used below.
        if (zoom.compareTo(other.zoom) != 0) return false
        if (bearing.compareTo(other.bearing) != 0) return false
        return tilt.compareTo(other.tilt) == 0
    }

    override fun hashCode(): Int {
        // The fields are combined in the order target, zoom, bearing, tilt, and the hash is
        // multiplied by 31 before each one is added.
        var result = target.hashCode()
        result = 31 * result + zoom.hashCode()
        result = 31 * result + bearing.hashCode()
        result = 31 * result + tilt.hashCode()
        return result
    }

    override fun toString(): String {
        return "CameraPosition(target=$target, zoom=$zoom, bearing=$bearing, tilt=$tilt)"
    }
}
