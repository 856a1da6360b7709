/*
 * Builds and updates the state of a member detail screen from one of three kinds of BeneficiaryId.
 * The constructor picks a loader by kind. Each loader collects repository flows on the io
 * dispatcher in viewModelScope and folds every emission into the single MutableStateFlow through
 * update. The Member loader, and the TalsaBex loader when it gets an id back, then call
 * loadContractRights, which amends data the mapper has already stored. Click and dialog callbacks
 * change the same state, and attachView ties the cancellation of all this work to the screen's
 * destruction.
 */
package memberdetail.viewmodel

import app.contract.memberdetail.MemberDetailRepository
import app.memberdetail.BeneficiaryId
import app.memberdetail.BeneficiaryId.Child
import app.memberdetail.BeneficiaryId.Member
import app.memberdetail.BeneficiaryId.TalsaBex
import app.memberdetail.MemberDetailViewDataMapper
import app.memberdetail.MemberDetailViewState
import app.memberdetail.RoleType
import app.repository.ServicesAvailabilityRepository
import coroutines.CoroutineContextProvider
import invitation.InvitationListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.cancel
import serviceavailability.AvailabilityStatus
import serviceavailability.ServiceKey
import serviceavailability.findByServiceKey

class MemberDetailViewModel(
    private val memberContext: BeneficiaryId,
    private val mapper: MemberDetailViewDataMapper,
    private val servicesAvailabilityRepository: ServicesAvailabilityRepository,
    private val repository: MemberDetailRepository,
    private val navigation: InvitationListener,
    private val coroutineDispatcher: CoroutineContextProvider = CoroutineContextProvider(),
) : MemberDetailSpec() {

    private val initialState = MemberDetailViewState()
    private val _state: MutableStateFlow<MemberDetailViewState> =
        MutableStateFlow(initialState)
    /**
     * Read-only view of _state. Only this class writes it, and every write goes through update, so
     * collectors running at once don't overwrite each other's changes.
     */
    override val state: StateFlow<MemberDetailViewState> = _state


    init {
        // Loading starts at construction, so state begins filling before any screen collects it.
        when (memberContext) {
            is Child -> loadChildData(memberContext)
            is Member -> loadBeneficiaryData(memberContext)
            is TalsaBex -> loadTalsaBexData(memberContext)
        }
    }

    private fun loadBeneficiaryData(beneficiary: Member) {
        repository.observeMembers(beneficiary.memberId).onEach { beneficiaries ->
            if (beneficiaries.isEmpty()) return@onEach
            _state.update { current ->
                val contracts = beneficiaries.map { b ->
                    b to repository.observeContract(b.contractId)
                }
                current.copy(
                    memberDetailViewData = mapper.mapBeneficiaries(
                        beneficiary.memberColor, contracts
                    )
                )
            }
            // Runs after the update so the mapped data exists to amend. It suspends this
            // collector, so the next member list waits until the rights call returns.
            loadContractRights(beneficiary.memberId)
        }.flowOn(coroutineDispatcher.io()).launchIn(viewModelScope)
    }

    private fun loadChildData(beneficiary: Child) {
        repository.observeMemberDetail(beneficiary.ixdaFenId).onEach { child ->
            if (child == null) return@onEach
            val contracts = repository.observeContract(child.housingDeclarationId)
            _state.update { current ->
                current.copy(
                    memberDetailViewData = mapper.mapBeneficiary(
                        ixdaFenEntity = child,
                        contractWithDeclaration = contracts,
                        avatarColor = beneficiary.memberColor,
                    )
                )
            }
        }.transformLatest {
            // transformLatest drops the previous service subscription whenever a new child value
            // arrives, so only the latest housingDeclarationId's services drive canDeleteMember.
            emitAll(
                it?.let {
                    servicesAvailabilityRepository.observeServicesForContract(
                        it.housingDeclarationId
                    )
                } ?: flowOf(emptyList())
            )
        }.onEach { services ->
            val removeChildService = services.findByServiceKey(ServiceKey.AmendmentRemoveChild)
            // Deletion is allowed only when the AmendmentRemoveChild service has status Available;
            // a missing service or any other status gives false.
            _state.update { current ->
                current.copy(
                    canDeleteMember = removeChildService?.status == AvailabilityStatus.Available
                )
            }
        }.flowOn(coroutineDispatcher.io()).launchIn(viewModelScope)
    }

    private suspend fun loadContractRights(memberId: String) {
        // Fetched before update because update's lambda can't suspend and may run more than once.
        val result = repository.getContractIdsWithRights(memberId)
        _state.update { current ->
            val memberData = current.memberDetailViewData ?: return@update current

            current.copy(
                memberDetailViewData = memberData.copy(
                    memberId = memberId,
                    roles = memberData.roles.map { role ->
                        role.copy(
                            // Only secondary drivers without rights on the contract can be invited
                            showInvitation = if (result.getOrNull() != null) {
                                // Example: with rights on contract A only, a TalsaBex role on B
                                // shows the invitation, one on A does not, and a role of any other
                                // type never does.
                                role.contractId !in result.getOrNull()!!
                                        && role.roleType == RoleType.TalsaBex
                            } else {
                                // A failed rights lookup hides every invitation.
                                false
                            }
                        )
                    })
            )
        }
    }

    private fun loadTalsaBexData(beneficiary: TalsaBex) {
        // Each non-null contract detail remaps the screen and sends its names to updateMemberName;
        // a non-null id returned from that becomes the memberId for loadContractRights.
        repository.observeContractDetail(beneficiary.talsaBexId).onEach {
            if (it != null) {
                val contracts = repository.observeContract(it.carDeclarationId)
                // canDeleteMember is set to false on every emission for this kind of member.
                _state.update { current ->
                    current.copy(
                        memberDetailViewData = mapper.mapTalsaBex(
                            ixdaFenEntity = it,
                            contractWithDeclaration = contracts,
                            avatarColor = beneficiary.memberColor,
                        ),
                        canDeleteMember = false
                    )
                }
                val result = repository.updateMemberName(
                    contractId = it.carDeclarationId,
                    firstName = it.firstName,
                    lastName = it.lastName
                )
                if (result != null)
                    loadContractRights(result)
            }
        }.flowOn(coroutineDispatcher.io()).launchIn(viewModelScope)

    }

    override fun onResume() {
        // Only Child contexts notify the listener, passing the child's id and this view model.
        if (memberContext is Child)
            navigation.onMemberRemoved(memberContext.ixdaFenId, this)
    }

    override fun onInvitationClick(contractId: String) {
        // memberId is set only by loadContractRights; until then the click does nothing and no
        // loading flag is raised.
        val currentMemberId = _state.value.memberDetailViewData?.memberId ?: return
        // isLoading is raised on the calling thread before the io coroutine starts, so the screen
        // shows progress at once.
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch(coroutineDispatcher.io()) {
            val invitation = repository.getOrCreateInvitation(
                memberId = currentMemberId,
                contractId = contractId
            )
            if (invitation.isSuccess) {
                _state.update { it.copy(isLoading = false) }
                // The listener is called on the main dispatcher, while state updates stay on io.
                launch(coroutineDispatcher.main()) {
                    invitation.getOrNull()?.let { navigation.onInvitationSent(it, this@MemberDetailViewModel) }
                }
            }
            // A failure clears isLoading and raises hasError, which stays until clearDialogs.
            if (invitation.exceptionOrNull() != null)
                _state.update { it.copy(isLoading = false, hasError = true) }
        }
    }

    override fun onScreenClosed() {
        navigation.onInvitationsLoaded(this)
    }

    override fun clearDialogs() {
        // Only hasError is reset; isLoading was already cleared when the error was set.
        _state.update { it.copy(hasError = false) }
    }

    companion object {
        private val LOG_TAG = MemberDetailViewModel::class.java.simpleName
    }

    /**
     * Ties this view model, built by its factory rather than a ViewModelStore, to the screen that
     * shows it: its loading stops when that screen is destroyed.
     */
    fun attachView(view: LifecycleOwner) {
        view.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Cancelling viewModelScope stops every flow started in init and any invitation
            // request in flight. Coroutines launched in a cancelled scope don't run, so nothing
            // loads after this.
            override fun onDestroy(owner: LifecycleOwner) = viewModelScope.cancel()
        })
    }
}
