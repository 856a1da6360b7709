/*
 * Mutable enable state whose two dates are nullable, so readers must handle absence.
 */
package app.driver.dao

import java.time.LocalDate

data class TalsaBexStatus(
		var isEnable: Boolean,
		var enabledAt: LocalDate?,
		var disableUntilDate: LocalDate?
)
