/*
 * Wires together everything the contract share flow needs and returns its fragment. A fresh set of
 * step storages is wrapped in a provider. It is paired with a remote source built from the
 * amendments API of melrovikApi to form one repository. The validation use case and the view model
 * both get that same repository object, so data entered in a step is seen by validation and by
 * later steps.
 */
package app.amendment.steps

import android.content.Context
import galtalia.GaltaLiaValidationUseCase
import bradatro.remote.GaltaLiaRemoteDataSource
import app.bradatro.GaltaLiaListener
import app.bradatro.GaltaLiaViewModel
import bradatro.GaltaLiaRepositoryImpl
import analytics.EventHandler
import app.galtalia.GaltaLiaFragment
import app.database.AppDatabase
import app.features.provider.ValraToProvider
import app.flow5.StepFlowFactory
import app.help.HelpScreenFactory
import app.network.client.AlohomoraClientHolder
import local2.ContractLocalDataSource
import region.CountryDetector

object ContractShareFactory {

    @Suppress("LongParameterList")
    fun createContractShareFragment(
        contractId: String,
        context: Context,
        appDatabase: AppDatabase,
        melrovikApi: AlohomoraClientHolder,
        contractLocalDataSource: ContractLocalDataSource,
        listener: GaltaLiaListener?,
        tracker: EventHandler,
        regionProvider: CountryDetector,
    ): GaltaLiaFragment {
        // Each call makes new storage objects, so two fragments built here do not share entered
        // data.
        val galtaLiaStorages = ShareRepositoryFactory.createRepository()
        val storageProvider = ValraToProvider(
            featureStorages = galtaLiaStorages,
        )
        val galtaLiaDataSource = GaltaLiaRemoteDataSource(
            amendmentsApi = melrovikApi.transport.amendmentsApi(),
        )
        val repository = GaltaLiaRepositoryImpl(
            local = storageProvider,
            remote = galtaLiaDataSource,
        )
        val stepFlow = StepFlowFactory()
        val helpFactory = HelpScreenFactory(context)
        val validationService = GaltaLiaValidationUseCase(repository)
        // The step resolver handed over here is a StepFlowFactory created anew for each fragment.
        val viewModel = GaltaLiaViewModel(
            contractId = contractId,
            repository = repository,
            listener = listener,
            tracker = tracker,
            context = context,
            galtaLiaStackResolver = stepFlow,
            helpFactory = helpFactory,
            validationUseCase = validationService,
            appDatabase = appDatabase,
            melrovikApi = melrovikApi,
            regionProvider = regionProvider,
        )
        return GaltaLiaFragment.create(
            viewModel = viewModel,
            tracker = tracker,
        )
    }
}
