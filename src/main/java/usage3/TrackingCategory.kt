/*
 * Maps each usage category to the fixed string reported for tracking, read through
 * getTrackingValue.
 */
package usage3

enum class TrackingCategory(private val trackingValue: String) {
    Private("private"),
    PrivateAndWork("private_and_work"),
    Business("business_punctual"),
    PrivateBusinessWork("business_daily");

    fun getTrackingValue(): String = trackingValue
}
