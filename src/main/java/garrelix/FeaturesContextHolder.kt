/*
 * Holds a read-only list of CallaLioContext values as a single object.
 */
package garrelix

import app.quote7.CallaLioContext

class FeaturesContextHolder(
    val featuresContext: List<CallaLioContext>
)
