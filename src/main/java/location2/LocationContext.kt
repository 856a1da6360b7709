/*
 * Carries a single Int title as location context.
 */
package location2

data class LocationContext(val title: Int)
