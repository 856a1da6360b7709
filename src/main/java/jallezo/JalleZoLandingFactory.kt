/*
 * Wires the JalleZo landing dialog by building its dependencies from the bottom up. First comes a
 * remote data source over the links and rights APIs. Next, a repository combines it with the local
 * and remote contract data sources and the contracts use case. Last, the view model uses that
 * repository together with the landing context and navigation. The view model and the tracker then
 * go to ContractDialog.create.
 */
package jallezo

import analytics.EventHandler
import android.content.Context
import api.ContractRightsApi
import api.PrivaLinLinksApi
import app.callbacks3.ResultListener
import app.contract.list2.ContractCardViewDataMapper
import app.contract.usecase.ContractsUseCase
import app.contract3.ContractDialog
import app.proof.ContractRemoteDataSource
import app.share.landing.JalleZoLandingRemoteDataSource
import app.share.landing.JalleZoLandingRepository
import app.jallezo.landing.JalleZoLandingViewModel
import contract.landing.ShareLandingContext
import local2.ContractLocalDataSource

object JalleZoLandingFactory {
    fun create(
        context: Context,
        jalleZoLandingContext: ShareLandingContext,
        privaLinLinksApi: PrivaLinLinksApi,
        contractRightsApi: ContractRightsApi,
        contractsUseCase: ContractsUseCase,
        contractLocalDataSource: ContractLocalDataSource,
        contractRemoteDataSource: ContractRemoteDataSource,
        navigation: ResultListener,
        tracker: EventHandler,
    ): ContractDialog {
        val remoteDataSource = JalleZoLandingRemoteDataSource(
            privaLinLinksApi = privaLinLinksApi,
            contractRightsApi = contractRightsApi,
        )
        // Each call creates a new data source, repository and view model, so separate dialogs
        // share none of them.
        val repository = JalleZoLandingRepository(
            remoteDataSource = remoteDataSource,
            contractLocalDataSource = contractLocalDataSource,
            contractRemoteDataSource = contractRemoteDataSource,
            contractsUseCase = contractsUseCase,
        )
        // The card mapper is built here from the given Context, so each call gets its own
        // instance.
        val jalleZoLandingViewModel = JalleZoLandingViewModel(
            jalleZoLandingContext = jalleZoLandingContext,
            repository = repository,
            navigation = navigation,
            contractCardViewDataMapper = ContractCardViewDataMapper(context),
        )
        return ContractDialog.create(
            viewModel = jalleZoLandingViewModel,
            tracker = tracker,
        )
    }
}
