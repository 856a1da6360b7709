/*
 * Holds one rotary input event: its vertical and horizontal scroll distance in pixels, its uptime
 * timestamp and its input device id. Because it is a plain class rather than a data class, it
 * defines value-based equals, hashCode and toString by hand.
 */
package rotary

class RotaryScrollEvent(
    private val verticalScrollPixels: Float,
    private val horizontalScrollPixels: Float,
    private val uptimeMillis: Long,
    private val inputDeviceId: Int,
) {

    override fun equals(other: Any?): Boolean {
        // Two events are equal only when all four fields match; any other type yields false.
        return when (other) {
            is RotaryScrollEvent -> {
                (other.verticalScrollPixels == this.verticalScrollPixels &&
                        (other.horizontalScrollPixels == this.horizontalScrollPixels &&
                                other.uptimeMillis == this.uptimeMillis &&
                                other.inputDeviceId == this.inputDeviceId))
            }
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, using the 31 multiplier, so equal
        // events produce the same hash. The Int device id is added directly.
        var result = verticalScrollPixels.hashCode()
        result = 31 * result + horizontalScrollPixels.hashCode()
        result = 31 * result + uptimeMillis.hashCode()
        result = 31 * result + inputDeviceId
        return result
    }

    override fun toString(): String {
        // The device id is printed under the label deviceId.
        return "RotaryScrollEvent(" +
                "verticalScrollPixels=$verticalScrollPixels," +
                "horizontalScrollPixels=$horizontalScrollPixels," +
                "uptimeMillis=$uptimeMillis," +
                "deviceId=$inputDeviceId)"
    }

}
