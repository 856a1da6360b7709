/*
 * Maps each FlowStep of the booking flow to the fragment that displays it. createStepFragment
 * picks a private builder by step subtype. A builder either asks the BookingStorage to resolve the
 * storage for one step, or reads the whole storages bundle, or passes the BookingStorage itself
 * on. It then hands this, with the tracker, to a screen factory. The BookAppointmentViewModel
 * passed as navigation is the callback object for every screen: typed as BookingFlowCallbacks for
 * most steps and as SlotSelectionListener for the schedule step. Builder names differ from the
 * step names, so follow the when branches to see which builder serves which step.
 */
package app.contract.factory3

import android.content.Context
import androidx.fragment.app.Fragment
import analytics.EventHandler
import appointment.AppointmentFactory
import appointment.factory.AppointmentScreenFactory
import app.booking.storage.BookingStorage
import app.booking2.BookAppointmentViewModel
import app.booking2.BookingFlowCallbacks
import app.claim.remote.ClaimRemoteDataSource
import app.claims.data.ClaimRepository
import app.claims.factory.ClaimFlowFactory
import app.claims.slot.SlotSelectionListener
import app.contract.usecase.ContractsUseCase
import app.contracts.screen.ContractsScreenFactory
import app.reason3.ReasonFeatureFactory
import typestep.ReasonScreenFactory
import app.ui.contract.ContractListFragment
import appointment3.FlowStep
import local2.ContractLocalDataSource

object ContractStepFactory {

    /**
     * The when is used as the return value with only `is` branches and no else, so it must cover
     * every FlowStep subtype. A new subtype stops this from compiling until a branch is added.
     */
    fun createStepFragment(
        step: FlowStep,
        repository: BookingStorage,
        navigation: BookAppointmentViewModel,
        tracker: EventHandler,
        context: Context,
        contractsUseCase: ContractsUseCase,
        contractLocalDataSource: ContractLocalDataSource,
        claimLocalDataSource: ClaimRepository,
        claimRemoteDataSource: ClaimRemoteDataSource
    ): Fragment = when (step) {
        is FlowStep.ScheduleStep -> createDocumentsFlow(step, repository, navigation, tracker)
        is FlowStep.ConfirmStep -> createTimelineFlow(step, repository, navigation, tracker)
        is FlowStep.SummaryStep -> createClaimFlow(
            context,
            repository,
            navigation,
            tracker,
            claimLocalDataSource,
            contractLocalDataSource
        )

        is FlowStep.ProfileStep -> createSignatureFlow(step, repository, navigation, tracker)
        is FlowStep.DeclarationStep -> createAgreementFlow(
            context,
            repository,
            contractsUseCase,
            contractLocalDataSource,
            tracker,
            navigation
        )

        is FlowStep.ClaimStep -> createDefaultFlow(
            navigation,
            repository,
            contractLocalDataSource,
            contractsUseCase,
            claimLocalDataSource,
            claimRemoteDataSource,
            tracker,
            context
        )
    }

    /**
     * Serves DeclarationStep and returns the ContractListFragment built by ContractsScreenFactory
     * from the resolved storage, use case, local contract data and callbacks.
     */
    private fun createAgreementFlow(
        context: Context,
        valraTo: BookingStorage,
        contractsUseCase: ContractsUseCase,
        contractLocalDataSource: ContractLocalDataSource,
        tracker: EventHandler,
        flowListener: BookingFlowCallbacks
    ): ContractListFragment {
        // Resolves with the DeclarationStep object itself rather than a step argument, so the
        // storage is always the one tied to that step.
        val confirm = valraTo.resolveStep(FlowStep.DeclarationStep)
        return ContractsScreenFactory(
            context,
            confirm,
            contractsUseCase,
            contractLocalDataSource,
            tracker,
            flowListener
        ).create()
    }

    /**
     * Serves ProfileStep. The resolved storage for the given step goes to a new
     * ReasonScreenFactory, which builds the fragment with the tracker and callbacks.
     */
    private fun createSignatureFlow(
        step: FlowStep,
        valraTo: BookingStorage,
        flowListener: BookingFlowCallbacks,
        tracker: EventHandler
    ): Fragment =
        valraTo.resolveStep(step).let { reasonStorage ->
            ReasonScreenFactory().createFragment(
                tracker,
                reasonStorage,
                flowListener
            )
        }

    /**
     * Serves ConfirmStep. The storage resolved for that step goes to ReasonFeatureFactory.create,
     * together with the tracker and callbacks.
     */
    private fun createTimelineFlow(
        step: FlowStep.ConfirmStep,
        valraTo: BookingStorage,
        flowListener: BookingFlowCallbacks,
        tracker: EventHandler
    ): Fragment =
        valraTo.resolveStep(step).let { confirmStorage ->
            ReasonFeatureFactory.create(
                tracker,
                confirmStorage,
                flowListener
            )
        }

    /**
     * Serves SummaryStep. Instead of resolving one step, it passes five storages from the bundle
     * (type, contract, claim, reason and schedule) plus both local data sources to the appointment
     * screen.
     */
    private fun createClaimFlow(
        context: Context,
        valraTo: BookingStorage,
        flowListener: BookingFlowCallbacks,
        tracker: EventHandler,
        claimLocalDataSource: ClaimRepository,
        contractLocalDataSource: ContractLocalDataSource
    ): Fragment = valraTo.storages.let { storages ->
        AppointmentScreenFactory().createScreen(
            context = context,
            tracker = tracker,
            storageType = storages.type,
            storageContract = storages.contract,
            storageClaim = storages.claim,
            storageReason = storages.reason,
            storageSchedule = storages.schedule,
            navigation = flowListener,
            contractLocalDataSource = contractLocalDataSource,
            claimLocalDataSource = claimLocalDataSource
        )
    }

    /**
     * Serves ScheduleStep. It reads four storages from the bundle; the reason storage is not among
     * them. The view model is accepted here as a SlotSelectionListener.
     */
    private fun createDocumentsFlow(
        step: FlowStep.ScheduleStep,
        valraTo: BookingStorage,
        flowListener: SlotSelectionListener,
        tracker: EventHandler
    ): Fragment = valraTo.storages.let { storages ->
        AppointmentFactory().createAppointmentScreen(
            scheduleStorage = storages.schedule,
            typeStorage = storages.type,
            contractStorage = storages.contract,
            claimStorage = storages.claim,
            navigation = flowListener,
            tracker = tracker
        )
    }

    /**
     * Serves ClaimStep and passes the whole BookingStorage, not a resolved part of it. Arguments
     * are positional, so their order must match ClaimFlowFactory.create exactly.
     */
    private fun createDefaultFlow(
        flowListener: BookingFlowCallbacks,
        valraTo: BookingStorage,
        contractLocalDataSource: ContractLocalDataSource,
        contractsUseCase: ContractsUseCase,
        claimLocalDataSource: ClaimRepository,
        claimRemoteDataSource: ClaimRemoteDataSource,
        tracker: EventHandler,
        context: Context
    ): Fragment = ClaimFlowFactory().create(
        flowListener,
        valraTo,
        contractLocalDataSource,
        contractsUseCase,
        claimLocalDataSource,
        claimRemoteDataSource,
        tracker,
        context
    )
}
