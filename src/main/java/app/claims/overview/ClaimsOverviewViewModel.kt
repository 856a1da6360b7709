/*
 * Builds the claims overview screen state and turns its user actions into navigation calls. The
 * state starts with the user and the Claims and Assistance tabs. The init block then starts two
 * collections in scope. Contract changes decide whether a Garages tab exists. Every combined
 * emission of claims, contracts and service availability rebuilds the open-claim cards, the
 * declare flag and the certified garage list. That garage list is also kept in actors, so a tapped
 * row index is resolved against the list that was rendered.
 */
package app.claims.overview

import app.claim.dashboard.ClaimPartyMapper
import android.content.Context
import app.claim.entity.ClaimActorEntity
import app.claim.entity.ClaimWithRelations
import app.claim.viewdata.ClaimCardViewData
import app.claim.viewdata.ClaimListMapper
import claim.model.PartyRole as ClaimActorType
import app.contract.claim.ContractClaimRepository
import app.claims.ui.ClaimStepListener
import app.contract18.ContractWithDeclaration
import mapper.contract.ContractMapper as ClaimContractViewDataMapper
import app.contract.proof.toContractType
import coroutines.CoroutineContextProvider
import fr.melrovik.app.commons.contract.ContractType
import app.claim.dashboard2.CertifiedGarageMapper
import app.home2.HomeStateMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.repository.UserRepository as ProfileRepository
import app.repository.ServicesAvailabilityRepository
import serviceavailability.AvailabilityStatus
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability
import serviceavailability.ServiceKey
import serviceavailability.containsAnyStatus
import serviceavailability.findByServiceKey
import serviceavailability.statusesByServiceKey
import claims2.ClaimsOverviewTab as ClaimOverviewTab
import claims2.ClaimsOverviewViewState
import claims2.ClaimsTabViewState

internal class ClaimsOverviewViewModel(
    private val context: Context,
    profileRepository: ProfileRepository,
    homeViewStateMapper: HomeStateMapper,
    private val repository: ContractClaimRepository,
    private val servicesAvailabilityRepository: ServicesAvailabilityRepository,
    private val navigation: ClaimStepListener,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider()
) : ClaimsOverviewViewModelBase() {

    /**
     * Used only as the first value of mutableUiState, because every later update copies from the
     * current state, not from this one.
     */
    private val initialState = ClaimsOverviewViewState(
        user = homeViewStateMapper.toUserViewState(profileRepository.getUser()),
        claimOverviewTabs = listOf(ClaimOverviewTab.Claims, ClaimOverviewTab.Assistance)
    )

    private val mutableUiState by lazy {
        MutableStateFlow(initialState)
    }

    /**
     * Must stay above the init block: initializers and init blocks run in source order, so moving
     * init higher would leave these flows null when the observe methods run.
     */
    private val contractsFlow = repository.getContracts()
    private val claimsFlow = repository.getClaims()

    private var actors: List<ClaimActorEntity> = emptyList()

    init {
        observeContracts()
        observeClaims()
    }

    private fun observeClaims() {
        // combine emits nothing until all three flows have emitted once; after that, any single
        // emission recomputes both tabs from the latest values of all three, with that work moved
        // to the io dispatcher by flowOn.
        combine(
            claimsFlow,
            contractsFlow,
            servicesAvailabilityRepository.observeServices()
        ) { claims, contracts, services ->
            Triple(claims, contracts, services)
        }
            .onEach { (claims, contracts, services) ->
                updateClaimCardsFrom(claims, contracts, services)
                updateGarageActorsFrom(claims, services)
            }.flowOn(coroutineDispatcher.io())
            .launchIn(scope)
    }

    private fun observeContracts() {
        contractsFlow.onEach { contracts ->
            val tabs = if (contracts.any { it.toContractType() == ContractType.Car }) {
                listOf(
                    ClaimOverviewTab.Claims,
                    ClaimOverviewTab.Assistance,
                    ClaimOverviewTab.Garages
                )
            } else {
                listOf(ClaimOverviewTab.Claims, ClaimOverviewTab.Assistance)
            }
            mutableUiState.update {
                it.copy(
                    claimOverviewTabs = tabs,
                    currentTabIndex = it.currentTabIndex.coerceAtMost(tabs.size - 1)
                )
            }
        }.flowOn(coroutineDispatcher.io())
            .launchIn(scope)
    }

    @Suppress("ComplexMethod")
    private fun updateClaimCardsFrom(
        claims: List<ClaimWithRelations>,
        contracts: List<ContractWithDeclaration>,
        serviceAvailabilities: List<ServiceAvailability>,
    ) {
        // Pairs each claim with the first contract whose id matches, or with null when none does,
        // and that null is passed on to fromDto.
        val claimsWithContract = claims.map { claim ->
            Pair(claim, contracts.firstOrNull { it.contract.contractId == claim.claimEntity.contractId })
        }
        // Closed claims are never mapped to cards; only whether any exist reaches the state, as
        // hasInactiveClaims.
        val (open, closed) = claimsWithContract
            .partition { (claim, _) -> claim.claimEntity.status.isOpen }

        // Example: A has a warning and is not ended, B has no warning and is ended, C has neither.
        // !warning puts A first, since false sorts before true, then isEnded puts C before B,
        // giving A, C, B.
        val open2 = open.map { (claim, contract) ->
            ClaimListMapper
                .toListItem(
                    claim.claimEntity,
                    ClaimContractViewDataMapper.fromDto(contract),
                    context
                )
        }.sortedWith(
            // we sort the claim depending on their status and if they are the closing
            // status they are last then we sort them by date desc
            FallbackComparator(
                compareBy(
                    { !it.warning },
                    { it.isEnded }
                )
            )
        )

        // canDeclareClaim is true when the statuses under ClaimCareDeclaration include at least
        // one of the five listed.
        mutableUiState.update {
            it.copy(
                claimsTabViewState = ClaimsTabViewState(
                    activeClaims = open2,
                    hasInactiveClaims = closed.isNotEmpty(),
                    canDeclareClaim = serviceAvailabilities
                        .statusesByServiceKey(ServiceKey.ClaimCareDeclaration)
                        .containsAnyStatus(
                            AvailabilityStatus.Available,
                            AvailabilityStatus.ExclusionCellinksMoto,
                            AvailabilityStatus.ExclusionAikanMoto,
                            AvailabilityStatus.ExclusionAikanCarStandard,
                            AvailabilityStatus.ExclusionAikanCarRag,
                        )
                )
            )
        }
    }

    private fun updateGarageActorsFrom(
        claims: List<ClaimWithRelations>,
        serviceAvailabilities: List<ServiceAvailability>,
    ) {
        // Repeats are dropped by name, keeping the first seen, so same-named garages from two
        // claims show as one row. actorItems is built from this list in the same order, so row i
        // matches actors[i] in onGarageActorClicked.
        actors = claims.asSequence()
            .flatMap { it.actors }
            .filter { it.type == ClaimActorType.CertifiedGarage }
            .distinctBy { it.name }
            .toList()

        val actorItems = actors.map { ClaimPartyMapper.toActorItem(it) }
        // Only the actors and the garage service entries change; the rest of the garages tab state
        // is carried over through withActors.
        mutableUiState.update {
            it.copy(
                garagesTabViewState = it
                    .garagesTabViewState
                    .withActors(
                        garageStateEntities = serviceAvailabilities
                            .findByServiceKey(ServiceKey.ClaimCareGarage),
                        actorItems = actorItems
                    )
            )
        }
    }

    override val uiState by lazy { mutableUiState }

    // Event handlers.
    override fun onAssistanceClicked() {
        navigation.onCreated(this)
    }

    override fun onClaimsHistoryClicked() {
        navigation.onClosed(this)
    }

    override fun onClaimCardClicked(claimCardViewData: ClaimCardViewData) {
        // A claim with no matching contract has a null contract here, so contractType is passed as
        // null.
        navigation.onClaimSubmitted(
            claimId = claimCardViewData.claimId,
            contractType = claimCardViewData.contract?.getContractType(),
            from = this@ClaimsOverviewViewModel
        )
    }

    override fun onGarageActorClicked(index: Int) {
        // An index with no actor, for example from a list rebuilt since it was shown, does
        // nothing.
        actors.getOrNull(index)
            ?.let { CertifiedGarageMapper.toGarageRequest(it) }
            ?.let { request ->
                navigation.onGarageSelected(request, this)
            }
    }

    override fun onContractsClicked() {
        navigation.onCancelled(this)
    }

    override fun onTabSelected(newTabIndex: Int) {
        // The index is stored as given and is clamped only when observeContracts rebuilds the
        // tabs.
        mutableUiState.update { it.copy(currentTabIndex = newTabIndex) }
    }

    override fun onAddClaimClicked() {
        navigation.onFinished(this)
    }

    override fun onTrackingClicked() {
        navigation.onBack(this)
    }

    /**
     * Only on a tie does it order by updatedDate, newest first, because the arguments reach
     * compareValues swapped; since compareValues ranks null lowest, undated cards sort after dated
     * ones.
     */
    private class FallbackComparator(
        private val comparator: Comparator<ClaimCardViewData>,
    ) : Comparator<ClaimCardViewData> {
        override fun compare(o1: ClaimCardViewData?, o2: ClaimCardViewData?): Int {
            val result = comparator.compare(o1, o2)
            return if (result == 0) {
                compareValues(o2?.updatedDate, o1?.updatedDate)
            } else {
                result
            }
        }
    }

    companion object {
        private val CLASS_SIMPLE_NAME = ClaimsOverviewViewModel::class.java.simpleName
    }
}
