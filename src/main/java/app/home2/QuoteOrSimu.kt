/*
 * Tags a quote or a simulation with its creation time so buildLastTask can compare them.
 */
package app.home2

import app.quote5.QuoteFull
import simulation.Simulation
import java.time.LocalDateTime

internal data class QuoteOrSimu(
    val createdAt: LocalDateTime,
    val quoteEntity: QuoteFull? = null,
    val simulationEntity: Simulation? = null
)
