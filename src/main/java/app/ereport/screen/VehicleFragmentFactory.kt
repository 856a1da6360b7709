/*
 * Wires the screen for one contract: a local repository reads the contract and user profile,
 * VehicleRepositoryImpl wraps it, and a VehicleViewModel holding the optional navigation is built
 * on top. The view model and tracker then go to the fragment.
 */
package app.ereport.screen

import analytics.EventHandler
import app.repository.UserRepository
import local2.ContractLocalDataSource

internal object VehicleFragmentFactory {
    fun create(
        contractId: String,
        contractLocalDataSource: ContractLocalDataSource,
        profileRepository: UserRepository,
        tracker: EventHandler,
        navigation: VehicleNavigation?,
    ): EReportVehicleFragment  {
        val localSource = VehicleLocalRepository(
            contractId = contractId,
            contractLocalDataSource = contractLocalDataSource,
            profileRepository = profileRepository
        )
        val articleRepository = VehicleRepositoryImpl(localSource)
        // The view model reads the repository while it is being constructed, so the contract and
        // user are looked up here, once.
        val viewModel = VehicleViewModel(articleRepository,navigation)
        return EReportVehicleFragment.create(viewModel,tracker)
    }
}
