/*
 * Immutable view state for an acquisition date screen: an Int title, an optional date and bounds,
 * a validation flag, and loading, error and day flags with defaults.
 */
package app.quote.registration

import java.time.LocalDate

data class QAcquisitionDateViewData(val title: Int,
                                    val acquisitionDate: LocalDate?,
                                    val minAvailableDate: LocalDate?,
                                    val maxAvailableDate: LocalDate?,
                                    val canValidate: Boolean,
                                    val loading: Boolean = false,
                                    val error: Boolean = false,
                                    val withDay: Boolean = true)
