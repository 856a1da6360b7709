/*
 * Holds the claim list screen state in a state flow seeded with the context's texts and an empty
 * list, which two separate paths then update. In init, the repository's stream of claim/contract
 * pairs is mapped to card view data, sorted, and written into the state on the IO context for as
 * long as the scope lives. A fetch is then started, which only toggles the loading flag around a
 * repository refresh and never writes the list itself.
 */
package app.claims.list

import android.content.Context
import app.claim.entity.ClaimEntity
import app.claim.viewdata.ClaimCardViewData
import app.claim.viewdata.ClaimListContext
import app.claim.viewdata.ClaimListMapper
import app.claim.viewdata.ClaimListViewData
import app.claim.viewdata.ClaimListViewState
import app.claims.viewdata.ContractInfo
import coroutines.CoroutineContextProvider
import claims.repository.ClaimListSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class ClaimListViewModelBase internal constructor(
    private val context: Context,
    claimListContext: ClaimListContext,
    private val repository: ClaimListSource,
    private val coroutineContextProvider: CoroutineContextProvider,
) : ClaimListContract() {

    private val initialState = ClaimListViewState(
        isLoading = false,
        viewData = ClaimListViewData(
            title = claimListContext.title,
            description = claimListContext.description,
            emptyListDescription = claimListContext.emptyListDescription,
            claimList = emptyList(),
        ),
    )

    private val mutableState: MutableStateFlow<ClaimListViewState> = MutableStateFlow(
        value = initialState
    )

    override val uiState: StateFlow<ClaimListViewState> = mutableState

    /**
     * This block must stay below the mutableState declaration, because initializers run top to
     * bottom and the block reads that state.
     */
    init {
        ClaimsFlow(
            source = repository.claimsWithContracts,
            base = this,
        ).onEach { list ->
            mutableState.update { it.copy(viewData = it.viewData.copy(claimList = list)) }
        }.flowOn(
            coroutineContextProvider.io()
        ).launchIn(scope = scope)

        // fetchClaimList is final, so calling it from the constructor cannot reach an override in
        // a subclass whose fields are not yet set.
        fetchClaimList()
    }

    /**
     * Breaks the wrapped comparator's ties by updatedDate, newest first; two claims with equal
     * keys updated on day 2 and day 5 put day 5 first.
     */
    private class ClaimTieBreakComparator(
        private val comparator: Comparator<ClaimCardViewData>
    ) : Comparator<ClaimCardViewData> {
        override fun compare(
            first: ClaimCardViewData,
            second: ClaimCardViewData,
        ): Int {
            val result = comparator.compare(first, second)
            // On a tie, the most recently updated claim comes first.
            return if (result != 0) result
            else compareValues(second.updatedDate, first.updatedDate)
        }
    }

    /**
     * false sorts before true, so claims with warning set come first, and within each group
     * not-ended claims come before ended ones; for example, (warning, ended) precedes (no warning,
     * not ended).
     */
    private fun sortClaims(
        claims: List<ClaimCardViewData>,
    ): List<ClaimCardViewData> = claims.sortedWith(
        ClaimTieBreakComparator(
            comparator = compareBy<ClaimCardViewData> {
                it.isClosedSortKey()
            }.thenBy { it.dateSortKey() }
        )
    )

    private fun ClaimCardViewData.isClosedSortKey(): Boolean = !warning

    private fun ClaimCardViewData.dateSortKey(): Boolean = isEnded


    final override fun fetchClaimList() {
        // Loading is set before the launch so the state shows it at once, and it is cleared only
        // after fetch has completed.
        mutableState.update { it.copy(isLoading = true) }
        scope.launch(coroutineContextProvider.io()) {
            repository.fetch()
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    internal class ClaimsFlow internal constructor(
        private val source: Flow<List<Pair<ClaimEntity, ContractInfo?>>>,
        private val base: ClaimListViewModelBase,
    ) : Flow<List<ClaimCardViewData>> {
        /**
         * Each source emission is mapped and sorted as one whole list, so an empty source list
         * emits an empty list.
         */
        override suspend fun collect(collector: FlowCollector<List<ClaimCardViewData>>) {
            source.collect(
                collector = ClaimsFlowCollector(
                    collector = collector,
                    base = base,
                )
            )
        }

        class ClaimsFlowCollector(
            private val collector: FlowCollector<List<ClaimCardViewData>>,
            private val base: ClaimListViewModelBase,
        ) : FlowCollector<List<Pair<ClaimEntity, ContractInfo?>>> {
            /**
             * Mapping uses the base's context and its private sortClaims, which this nested class
             * can reach through the base reference.
             */
            override suspend fun emit(value: List<Pair<ClaimEntity, ContractInfo?>>) {
                collector.emit(
                    value = base.sortClaims(
                        value.map { pair ->
                            ClaimListMapper.toListItem(
                                claim = pair.first,
                                contractType = pair.second,
                                context = base.context,
                            )
                        }
                    )
                )
            }
        }
    }
}
