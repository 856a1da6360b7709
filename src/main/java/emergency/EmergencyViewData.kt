/*
 * Wraps the ordered list of emergency items that the view shows.
 */
package emergency

data class EmergencyViewData(
        val items: List<EmergencyItem>
)
