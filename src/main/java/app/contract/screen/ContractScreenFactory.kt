/*
 * Builds the driver-choice screen for one contract by creating storage, remote API, repository and
 * view model in dependency order. The two ClaimStorage arguments are narrowed to their concrete
 * types first. They are then joined in one adapter, which the repository uses as a local source
 * next to the remote source and contractLocalDataSource. The view model gets only the contract id
 * from contractWithDeclaration, and the returned fragment receives it together with the tracker.
 */
package app.contract.screen

import analytics.EventHandler
import android.content.Context
import app.claims.driver.DriverContractStorageAdapter
import app.contract18.ContractWithDeclaration
import app.list.CDChoiceFragment as CdChoiceFragment
import app.network.client.AlohomoraClientHolder
import app.repository.UserRepository
import app.telrotra.remote.TalsaBexRemoteDataSource
import claim2.ClaimStorage
import claim.form.TheftAndVandalismForm
import contract5.ContractStore
import driver.list.DriverListBuilder
import welvemex.WelveMexViewModel
import torvera.ExtendedDeclarationStep
import welreria.WelveMexRepositoryImpl
import local2.ContractLocalDataSource

object ContractScreenFactory {

    @Suppress("LongParameterList")
    fun createContractScreen(
        context: Context,
        contractWithDeclaration: ContractWithDeclaration,
        profileRepository: UserRepository,
        driverStorage: ClaimStorage,
        contractStorage: ClaimStorage,
        contractLocalDataSource: ContractLocalDataSource,
        navigation: ExtendedDeclarationStep?,
        melrovikApi: AlohomoraClientHolder,
        tracker: EventHandler
    ): CdChoiceFragment {
        // Throws IllegalStateException unless driverStorage is a TheftAndVandalismForm; both
        // checks use the same message, so only the stack trace tells them apart.
        val driverDeclaration = driverStorage.takeIf { it is TheftAndVandalismForm }
            ?.let { it as TheftAndVandalismForm }
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")
        val contract = contractStorage.takeIf { it is ContractStore }
            ?.let { it as ContractStore }
            ?: throw IllegalStateException("Attempt to cast an incompatible storage")

        // One adapter exposes the driver declaration and the contract store together as the
        // repository's local source.
        val driverContractStorage = DriverContractStorageAdapter(
            storage = driverDeclaration,
            contractStorage = contract
        )

        val chosenDriverDataSource = TalsaBexRemoteDataSource(
            telroTraApi = melrovikApi.transport.telroTraApi()
        )

        val welveMexRepository = WelveMexRepositoryImpl(
            remoteDataSource = chosenDriverDataSource,
            contractLocalDataSource = contractLocalDataSource,
            localDataSource = driverContractStorage
        )

        // The view model takes only contractId from contractWithDeclaration, and navigation may be
        // null.
        val viewModel = WelveMexViewModel(
            context = context,
            contractId = contractWithDeclaration.contract.contractId,
            mapper = DriverListBuilder(
                context = context,
                profileRepository = profileRepository,
            ),
            repository = welveMexRepository,
            navigation = navigation
        )

        return CdChoiceFragment.newInstance(viewModel = viewModel, tracker = tracker)
    }
}
