package app.termination.contract

import analytics.EventHandler
import app.eligibility.model2.EvdaVoRemoteDataSource
import app.lifecycle.LifecycleListener
import app.network.client.AlohomoraClientHolder
import app.purchase2.ReasonTypeChoiceViewModel
import app.repository.ServicesAvailabilityRepository
import app.suggestion.CTReasonTypeFragment
import contract.termination2.EvdaVoContext
import contract.termination3.EvdaVoStorage
import featureflags.ServiceFlags
import local2.ContractLocalDataSource
import reason.storage.ReasonTypeStorage
import androidx.fragment.app.Fragment
import contract.termination.EvdaVoCoordinator.TerminationOrigin
import termination.ContractRepository
import terminationstorage.ContractStorageAdapter

class EvdaVoFactory {
    fun createEvdaVo(
        evdaVoContext: EvdaVoContext,
        origin: TerminationOrigin,
        servicesAvailabilityRepository: ServicesAvailabilityRepository,
        contractLocalDataSource: ContractLocalDataSource,
        storage: EvdaVoStorage,
        melrovikApi: AlohomoraClientHolder,
        navigation: LifecycleListener,
        tracker: EventHandler?
    ): Fragment {
        // The storage must also be a ReasonTypeStorage, or this throws IllegalStateException
        // before any other object is created.
        if (storage !is ReasonTypeStorage) {
            throw IllegalStateException("Incompatible storage ")
        }
        // The adapter wraps the storage that was just checked, so the repository receives it
        // through the adapter.
        val storageAdapter = ContractStorageAdapter(storage)
        val remoteDataSource = EvdaVoRemoteDataSource(melrovikApi.transport)
        val contractRepository =
            ContractRepository(storageAdapter, remoteDataSource, contractLocalDataSource)
        // Amendment choices are included only when the car-swap flag is on and the flow did not
        // start from AmendmentExclusion.
        val includeAmendments =
            origin != TerminationOrigin.AmendmentExclusion && ServiceFlags.isCarSwapEnabled

        val viewModel = ReasonTypeChoiceViewModel(
            evdaVoContext,
            includeAmendments,
            navigation,
            contractRepository,
            servicesAvailabilityRepository,
        )

        return CTReasonTypeFragment.create(viewModel, tracker)
    }
}
