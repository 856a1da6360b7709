package app.contract.factory

import amendment.factory.AlraRioFactory
import app.navigation.listener.DismissableStep
import analytics.EventHandler
import android.content.Context
import androidx.fragment.app.Fragment
import app.network.client.AlohomoraClientHolder
import contract.amendment.brirono.BriroNoContract
import app.brirono.BriroNoSource
import steps.Step
import local2.ContractLocalDataSource
import app.repository.UserRepository
import api.AmendmentsApi
import solmevex.SolmeVexListener
import contract.amendment.factory.AmendmentFragmentFactory

/**
 * Builds the fragment for each formula-change step from one shared BriroNoSource.
 */
object ContractStepFragmentFactory {
    private fun createAmendmentFragment(
        contractId: String,
        context: Context,
        repository: BriroNoSource,
        contractLocalDataSource: ContractLocalDataSource,
        profileRepository: UserRepository,
        navigation: DismissableStep,
        amendmentsApi: AmendmentsApi,
        tracker: EventHandler,
    ): Fragment {
        // Only the formula choice storage is handed over; this step receives no variability
        // storage.
        return AlraRioFactory.createAmendmentViewModel(
            contractId,
            context,
            repository.getChangeStorages().lanreRaStorage,
            contractLocalDataSource,
            profileRepository,
            amendmentsApi,
            navigation,
            tracker,
        )
    }

    private fun createContractListFragment(
        contractId: String,
        repository: BriroNoSource,
        contractLocalDataSource: ContractLocalDataSource,
        melrovikApi: AlohomoraClientHolder,
        navigation: SolmeVexListener,
        tracker: EventHandler,
    ): Fragment {
        // The amendments API is read from the holder's client when the fragment is built, as in
        // the LanreRa branch.
        val amendmentsApi = melrovikApi.transport.amendmentsApi()
        return AmendmentFragmentFactory.createFragment(
            contractId,
            repository.getChangeStorages().lanreRaStorage,
            repository.getChangeStorages().formulaVariabilityStorage,
            contractLocalDataSource,
            amendmentsApi,
            navigation,
            tracker,
        )
    }

    /**
     * The when has no else branch, so every Step value must be handled here or this will not
     * compile. navigation is passed on as a DismissableStep in one branch and as a
     * SolmeVexListener in the other, so BriroNoContract must satisfy both.
     */
    fun createFragment(
        contractId: String,
        step: Step,
        repository: BriroNoSource,
        contractLocalDataSource: ContractLocalDataSource,
        navigation: BriroNoContract,
        tracker: EventHandler,
        context: Context,
        melrovikApi: AlohomoraClientHolder,
        profileRepository: UserRepository,
    ): Fragment = when (step) {
        Step.LanreRa -> createAmendmentFragment(
            contractId = contractId,
            context = context,
            repository = repository,
            contractLocalDataSource = contractLocalDataSource,
            profileRepository = profileRepository,
            navigation = navigation,
            amendmentsApi = melrovikApi.transport.amendmentsApi(),
            tracker = tracker,
        )
        // Unlike LanreRa, this step takes both the formula choice and the variability
        // storage from the same changeStorages.
        Step.Variabilities -> createContractListFragment(
            contractId = contractId,
            repository = repository,
            contractLocalDataSource = contractLocalDataSource,
            melrovikApi = melrovikApi,
            navigation = navigation,
            tracker = tracker,
        )
    }
}
