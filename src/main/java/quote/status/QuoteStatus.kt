package quote.status

import app.quote.state.SimulationState

sealed class QuoteStatus {
    data object Mobile : QuoteStatus()

    /**
     * Only Car has a mutable status, which also changes its equals and hashCode.
     */
    data class Car(var status: SimulationState) : QuoteStatus()

    data class Moto(val status: MotoSimulationState) : QuoteStatus()

    data class Housing(val status: HousingSimulationState) : QuoteStatus()
}
