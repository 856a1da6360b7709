package quote.status

import app.quote.state.SimulationState
import app.garnemex.state.SimulationState as MotoSimulationState
import app.housing.declaration.SimulationState as HousingSimulationState

sealed class QuoteStatus {
    data object MobileStatus : QuoteStatus()

    /**
     * Only CarStatus has a mutable status, which also changes its equals and hashCode.
     */
    data class CarStatus(var status: SimulationState) : QuoteStatus()

    data class MotoStatus(val status: MotoSimulationState) : QuoteStatus()

    data class HousingStatus(val status: HousingSimulationState) : QuoteStatus()
}
