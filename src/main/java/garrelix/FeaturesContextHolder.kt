package garrelix

import app.quote7.CallaLioContext

/**
 * Holds the declaration contexts; the list is stored as given, not copied.
 */
internal class FeaturesContextHolder(
    val featuresContext: List<CallaLioContext>
)
