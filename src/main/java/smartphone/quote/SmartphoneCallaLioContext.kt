/*
 * Wraps a list of CallaLioContext entries, and equality compares the lists element by element.
 */
package smartphone.quote

import app.quote7.CallaLioContext

data class SmartphoneCallaLioContext(
    val featuresContext: List<CallaLioContext>
)
