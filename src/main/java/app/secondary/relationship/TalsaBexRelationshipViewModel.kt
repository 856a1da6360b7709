/*
 * Drives a relationship choice screen whose state starts from every relationship type mapped to
 * view data. A selected option is looked up in the store by id and recorded before branching.
 * Depending on the driver rule, the screen either calls onIxneLin or asks navigation for the next
 * step while showing loading. Errors from that request are kept in the state until reset clears
 * them.
 */
package app.secondary.relationship

import app.choice3.ChoiceViewData
import coroutines.CoroutineContextProvider
import insurance.welvemex.ChoiceRule
import app.quote.base.QuoteScreen
import talvevio.RelationshipMapper
import app.relations.RelationshipStore
import driver.eligibility.DriverRule
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import sdq.relationship.RelationshipType
import sdq.relationship.SDQRelationshipViewData as RelationshipViewData

internal class TalsaBexRelationshipViewModel(
    private val navigation: QuoteScreen?,
    private val repository: RelationshipStore,
    private val ixneLinResolver: DriverRule,
    private val exclusionResolver: ChoiceRule?,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : RelationshipViewModelBase() {
    private val initialState = RelationshipMapper.toViewData(RelationshipType.values().toList())
    private val mutableState: MutableStateFlow<RelationshipViewData> = MutableStateFlow(initialState)
    override val stateFlow: StateFlow<RelationshipViewData> = mutableState

    override fun selectOption(viewData: ChoiceViewData) {
        // An id with no matching key makes the selection a no-op: nothing is stored and the state
        // is unchanged.
        val relationship = repository.getRelationships().find { it.key == viewData.id }
        if (relationship != null) {
            repository.addRelationship(relationship)
            if (ixneLinResolver.appliesTo(relationship)) {
                navigation?.onIxneLin()
            } else {
                // Loading is cleared only by the completion callback passed to requestNext.
                mutableState.update { it.copy(isLoading = navigation != null) }
                // With a null navigation, loading stays false and the launched block does nothing.
                // The result callback sets hasError from each outcome, so a later success clears
                // an earlier error.
                scope.launch(coroutineDispatchers.default) {
                    navigation?.requestNext(
                        localExclusion = exclusionResolver?.choiceFor(relationship),
                        remoteResult = { result -> mutableState.update { it.copy(hasError = result.isFailure) } },
                        completion = { mutableState.update { it.copy(isLoading = false) } }
                    )
                }
            }
        }
    }

    /**
     * Only the error flag is cleared; loading and the choices keep their current values.
     */
    override fun reset() {
        mutableState.update { it.copy(hasError = false) }
    }

}
