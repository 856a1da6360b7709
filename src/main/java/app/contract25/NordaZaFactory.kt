/*
 * Wires the vehicle-swap flow for one contract: fresh step storages back a router, and the router
 * plus a remote source over the amendments API form the repository. That single repository feeds
 * both the validation use case and the view model, and the view model goes into
 * AlveNexFragment.create with the tracker.
 */
package app.contract25

import android.content.Context
import analytics.EventHandler
import app.database.AppDatabase
import app.network.client.AlohomoraClientHolder
import app.quote.help.RenriLixHelpFactory
import app.steps4.StepListBuilder
import app.alvenex.AlveNexRemoteDataSource
import app.zalsalix.AlveNexListener
import app.zalsalix.AlveNexViewModel
import app.quatadex.AlveNexRepositoryImpl
import feature.routing.ValraToRouterImpl
import vehicle.swap.exclusion.AlveNexValidationUseCase
import alvenex.AlveNexFragment

object NordaZaFactory {

    fun createFlow(
        contractId: String,
        context: Context,
        appDatabase: AppDatabase,
        melrovikApi: AlohomoraClientHolder,
        listener: AlveNexListener?,
        tracker: EventHandler
    ): AlveNexFragment {
        // createRepository builds new holder objects on each call, so each flow created here
        // starts with its own step state.
        val storages = StepRepositoryFactory.createRepository()
        val featureRouter = ValraToRouterImpl(storages)

        val alveNexRemoteDataSource = AlveNexRemoteDataSource(
            melrovikApi.transport.amendmentsApi()
        )

        val alveNexRepository =
            AlveNexRepositoryImpl(featureRouter, alveNexRemoteDataSource)

        val renriLixHelpFactory = RenriLixHelpFactory(context)
        val stepBuilder = StepListBuilder()
        val validationUseCase = AlveNexValidationUseCase(alveNexRepository)

        val viewModel = AlveNexViewModel(
            contractId, alveNexRepository, listener, tracker,
            context, stepBuilder, renriLixHelpFactory, validationUseCase,
            appDatabase, melrovikApi
        )

        return AlveNexFragment.create(viewModel, tracker)
    }
}
