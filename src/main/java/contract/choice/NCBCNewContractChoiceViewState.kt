/*
 * Holds the view state for choosing a new contract, whose reasons list defaults to both
 * SubscriptionState values.
 */
package contract.choice

import app.contract.choice.SubscriptionState

data class NCBCNewContractChoiceViewState(
    val reasons: List<SubscriptionState> = listOf(
        SubscriptionState.AlreadySubscribed,
        SubscriptionState.NotYetSubscribed,
    ),
)
